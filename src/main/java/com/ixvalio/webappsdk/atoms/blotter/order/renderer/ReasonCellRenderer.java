/*
 * Shows an order's reason as plain text in a blotter cell. render and update both use getLabel.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.renderer;

import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.list2.refreshable.Cell;
import com.ponysdk.ui.server.list2.refreshable.RefreshableCellRenderer;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.webappsdk.factory.element.Element;

public class ReasonCellRenderer implements RefreshableCellRenderer<Order, PHTML> {

    @Override
    public PHTML render(final int row, final Order order) {
        final PHTML w = Element.newPHTML();
        // setText is used instead of HTML, so the reason appears literally.
        w.setText(getLabel(order));
        return w;
    }

    @Override
    public void update(final Order order, final Cell<Order, PHTML> previous) {
        previous.getW().setText(getLabel(order));
    }

    private String getLabel(final Order order) {
        final String reason = order.getReason();
        // An order without a reason shows a dash.
        if (reason == null) {
            return "-";
        }
        return reason;
    }

}
