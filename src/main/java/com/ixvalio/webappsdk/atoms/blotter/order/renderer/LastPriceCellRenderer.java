/*
 * Shows an order's last price as HTML in a blotter cell. render builds the widget once and update
 * rewrites its content, both through getLabel.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.renderer;

import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.list2.refreshable.Cell;
import com.ponysdk.ui.server.list2.refreshable.RefreshableCellRenderer;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.webappsdk.factory.element.Element;

public class LastPriceCellRenderer implements RefreshableCellRenderer<Order, PHTML> {

    @Override
    public PHTML render(final int row, final Order order) {
        return Element.newPHTML(getLabel(order));
    }

    @Override
    public void update(final Order order, final Cell<Order, PHTML> previous) {
        previous.getW().setHTML(getLabel(order));
    }

    private String getLabel(final Order order) {
        final Price lastPx = order.getLastPx();
        // An order with no last price shows a dash instead of failing on toString.
        if (lastPx == null) {
            return "-";
        }
        return lastPx.toString();
    }

}
