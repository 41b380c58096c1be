/*
 * Shows an order's stop price in a styled span, formatted for the order's security by the shared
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

public class StopPriceCellRenderer implements RefreshableCellRenderer<Order, PElement> {

    @Override
    public PElement render(final int row, final Order order) {
        final PElement w = Element.newPElement("span");
        // The style is added only in render, and update keeps the same span.
        w.addStyleName("cell-stopPrice");
        updatePrice(order, w);
        return w;
    }

    @Override
    public void update(final Order model, final Cell<Order, PElement> previous) {
        updatePrice(model, previous.getW());

    }

    private void updatePrice(final Order order, final PElement w) {
        final Price stopPrice = order.getStopPrice();
        // With no stop price the cell shows a dash. Otherwise the security definition lets the
        // displayer format the price for that instrument.
        if (stopPrice != null) {
            w.setInnerText(NiceDisplayerFactory.get().niceString(stopPrice, order.getSecurityDefinition()));
        } else {
            w.setInnerText("-");
        }

    }

}
