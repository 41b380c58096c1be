/*
 * Builds an order-type label for a blotter cell from the order type and its trigger price type.
 * render and update share getLabel, and update rewrites the existing widget.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.renderer;

import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.list2.refreshable.Cell;
import com.ponysdk.ui.server.list2.refreshable.RefreshableCellRenderer;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.webappsdk.factory.element.Element;

public class OrdTypeCellRenderer implements RefreshableCellRenderer<Order, PHTML> {

    @Override
    public PHTML render(final int row, final Order order) {
        return Element.newPHTML(getLabel(order));
    }

    @Override
    public void update(final Order order, final Cell<Order, PHTML> previous) {
        previous.getW().setHTML(getLabel(order));
    }

    private String getLabel(final Order order) {
        // A FIXING custom field overrides everything else, so such orders show Fixing whatever
        // their type.
        if (order.hasCustomField("FIXING")) {
            return "Fixing";
        }

        // Starts empty, so an order with neither value shows a blank cell. A type named X with a
        // trigger named Y gives "X (Y)", and a trigger alone gives " (Y)".
        String html = "";

        if (order.getOrdType() != null) {
            html += order.getOrdType().getName();
        }
        if (order.getTriggerPriceType() != null) {
            html += " (" + order.getTriggerPriceType().getName() + ")";
        }
        return html;
    }

}
