/*
 * Draws quantity cells as HTML text styled with the "cell-quantity" class, showing "-" for a
 * missing quantity, and refreshes existing cells by changing only their text.
 */
package com.ixvalio.webappsdk.atoms.datagrid.renderer;

import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.list2.refreshable.Cell;
import com.ponysdk.ui.server.list2.refreshable.RefreshableCellRenderer;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.webappsdk.factory.element.Element;

public class QuantityCellRenderer implements RefreshableCellRenderer<Quantity, PHTML> {

    @Override
    public PHTML render(int row, Quantity value) {
        PHTML newPHTML = Element.newPHTML(value == null ? "-" : value.niceString());
        newPHTML.addStyleName("cell-quantity");
        return newPHTML;
    }

    @Override
    public void update(Quantity value, Cell<Quantity, PHTML> cell) {
        // Only the text is reset here, so the style added at render time stays on the widget; an
        // unchanged quantity skips the write.
        if (value == null) {
            cell.getW().setText("-");
        } else if (value.equals(cell.getValue())) { return;

        } else {
            cell.getW().setText(value.niceString());
        }
    }
}
