/*
 * Draws price cells as HTML text, showing " - " for a missing price, and refreshes an existing
 * cell in place instead of building a new widget.
 */
package com.ixvalio.webappsdk.atoms.datagrid.renderer;

import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.list2.refreshable.Cell;
import com.ponysdk.ui.server.list2.refreshable.RefreshableCellRenderer;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.webappsdk.factory.element.Element;

public class PriceCellRenderer implements RefreshableCellRenderer<Price, PHTML> {

    @Override
    public PHTML render(int row, Price value) {
        return Element.newPHTML(value == null ? " - " : value.niceString());
    }

    @Override
    public void update(Price value, Cell<Price, PHTML> cell) {
        // A null price always rewrites the placeholder; a price equal to the one the cell already
        // holds leaves the widget untouched.
        if (value == null) {
            cell.getW().setText(" - ");
        } else if (value.equals(cell.getValue())) { return;

        } else {
            cell.getW().setText(value.niceString());
        }
    }

}
