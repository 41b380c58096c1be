/*
 * Shows an order's remaining and total quantity, both converted to base currency, as
 * "leaves(total)" in a quantity cell. render and update take the same branch: Call orders show a
 * dash, and other orders go through setText, which formats each value with getFormatedQuantity.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.renderer;

import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.list2.refreshable.Cell;
import com.ponysdk.ui.server.list2.refreshable.RefreshableCellRenderer;
import com.ixvalio.messages.fields.OrdType;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.st.common.data.utils.RHDUtil;
import com.ixvalio.webappsdk.factory.element.Element;

import java.text.NumberFormat;
import java.util.Locale;

public class RemainingQuantityCellRenderer implements RefreshableCellRenderer<Order, PHTML> {

    /**
     * Created once per renderer with the default locale, so digit grouping follows that locale.
     */
    final NumberFormat formatter = NumberFormat.getInstance(Locale.getDefault());

    @Override
    public PHTML render(final int row, final Order order) {
        final PHTML w = Element.newPHTML();
        w.addStyleName("cell-quantity");

        // Call orders show no quantity at all.
        if (OrdType.Call().equals(order.getOrdType())) {
            w.setText("-");
        } else {
            setText(w, RHDUtil.getQuantityInBaseCurrency(order, order.getLeavesQuantity()),
                    RHDUtil.getQuantityInBaseCurrency(order, order.getQuantity()));
        }
        return w;
    }

    @Override
    public void update(final Order order, final Cell<Order, PHTML> previous) {
        if (OrdType.Call().equals(order.getOrdType())) {
            previous.getW().setText("-");
        } else {
            setText(previous.getW(), RHDUtil.getQuantityInBaseCurrency(order, order.getLeavesQuantity()),
                    RHDUtil.getQuantityInBaseCurrency(order, order.getQuantity()));
        }
    }

    private void setText(final PHTML w, final Quantity leavesQuantity, final Quantity quantity) {
        // Without a leaves quantity only the total is shown, with no parentheses.
        if (leavesQuantity == null) {
            w.setText(getFormatedQuantity(quantity));
            return;
        }
        w.setText(getFormatedQuantity(leavesQuantity) + "(" + getFormatedQuantity(quantity) + ")");
    }

    private String getFormatedQuantity(final Quantity qtty) {
        final String niceString = qtty.niceString();
        // niceString must be non-empty, because its last character is read.
        final char lastChar = niceString.charAt(niceString.length() - 1);
        // A short form that already ends in K, M or B is kept as is. Otherwise the raw value is
        // formatted with locale grouping, so 1500 under an English locale gives 1,500.
        if (lastChar == 'K' || lastChar == 'B' || lastChar == 'M') {
            return niceString;
        } else {
            return formatter.format(qtty.getValue());
        }

    }
}
