/*
 * Shows an order's limit price in a styled span, formatted for the order's security by the shared
 * nice displayer. render creates the span once, update reuses it, and both route through
 * updatePrice.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.renderer;

import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.list2.refreshable.Cell;
import com.ponysdk.ui.server.list2.refreshable.RefreshableCellRenderer;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.webappsdk.core.shared.message.NiceDisplayerFactory;
import com.ixvalio.webappsdk.factory.element.Element;

public class LimitPriceCellRenderer implements RefreshableCellRenderer<Order, PElement> {

    @Override
    public PElement render(final int row, final Order order) {
        final PElement w = Element.newPElement("span");
        // The style is added only here, and update keeps the same span, so the style stays without
        // being re-added.
        w.addStyleName("cell-limitPrice");
        updatePrice(order, w);
        return w;
    }

    @Override
    public void update(final Order model, final Cell<Order, PElement> previous) {
        updatePrice(model, previous.getW());

    }

    private void updatePrice(final Order order, final PElement w) {
        // The order's limit price; the cell shows "-" when it is null.
        final Price price = order.getPrice();

        if (price != null) {
            // The security definition is passed with the price so the displayer can format it for
            // that instrument.
            w.setInnerText(NiceDisplayerFactory.get().niceString(price, order.getSecurityDefinition()));
        } else {
            w.setInnerText("-");
        }

    }

}
