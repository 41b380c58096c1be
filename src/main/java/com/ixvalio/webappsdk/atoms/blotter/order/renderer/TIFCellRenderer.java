/*
 * Shows an order's time in force as an HTML label in a blotter cell. render and update share
 * getLabel, and update rewrites the existing widget.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.renderer;

import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.list2.refreshable.Cell;
import com.ponysdk.ui.server.list2.refreshable.RefreshableCellRenderer;
import com.ixvalio.messages.fields.TimeInForce;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.webappsdk.core.client.tools.DateFormatter;
import com.ixvalio.webappsdk.factory.element.Element;

public class TIFCellRenderer implements RefreshableCellRenderer<Order, PHTML> {

    @Override
    public PHTML render(final int row, final Order order) {
        return Element.newPHTML(getLabel(order));
    }

    @Override
    public void update(final Order order, final Cell<Order, PHTML> previous) {
        previous.getW().setHTML(getLabel(order));
    }

    private String getLabel(final Order order) {
        // GTD is matched by reference. Its name gets the expiry appended in parentheses, formatted
        // as month, day, hour, minute and second, when an expire timestamp exists.
        if (TimeInForce.GTD() == order.getTimeInForce()) {
            String tif = order.getTimeInForce().getName();
            if (order.getExpireTimeStamp() != null) {
                tif += " (" + DateFormatter.get().format_MM_dd_HH_mm_ss(order.getExpireTimeStamp().getValue()) + ")";
            }
            return tif;
        }
        // Reached only for values other than GTD. A missing time in force shows a dash.
        if (order.getTimeInForce() == null) {
            return "-";
        }
        return order.getTimeInForce().getName();
    }
}
