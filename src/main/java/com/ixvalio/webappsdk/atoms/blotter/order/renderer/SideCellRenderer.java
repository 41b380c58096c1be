/*
 * Renders an order side as a label styled for buy or sell, built on the library's refreshable
 * label renderer, which supplies the text.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.renderer;

import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.list2.refreshable.Cell;
import com.ponysdk.ui.server.list2.renderer.cell.RefreshableLabelCellRenderer;
import com.ixvalio.messages.fields.Side;

public class SideCellRenderer extends RefreshableLabelCellRenderer<Side> {

    private static final String baseStyleName = "cell-side";
    private static final String buyStyleName = "cell-side-buy";
    private static final String sellStyleName = "cell-side-sell";

    @Override
    public PHTML render(final int row, final Side value) {
        final PHTML h = super.render(row, value);
        h.addStyleName(baseStyleName);
        // Any value other than BUY, including null, gets the sell style.
        h.addStyleName(Side.BUY().equals(value) ? buyStyleName : sellStyleName);

        return h;
    }

    @Override
    public void update(final Side value, final Cell<Side, PHTML> previous) {
        super.update(value, previous);
        // The opposite style is removed before the new one is added, so a row that flips from sell
        // to buy ends with only the buy style, and the base style from render stays.
        if (Side.BUY().equals(value)) {
            previous.getW().removeStyleName(sellStyleName);
            previous.getW().addStyleName(buyStyleName);
        } else {
            previous.getW().removeStyleName(buyStyleName);
            previous.getW().addStyleName(sellStyleName);
        }
    }

}
