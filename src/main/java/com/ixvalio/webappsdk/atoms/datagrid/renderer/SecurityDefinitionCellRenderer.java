/*
 * Draws security definitions as "secDef"-styled HTML text using the shared display formatter, and
 * refreshes a cell only when the formatted text changes.
 */
package com.ixvalio.webappsdk.atoms.datagrid.renderer;

import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.list2.refreshable.Cell;
import com.ponysdk.ui.server.list2.refreshable.RefreshableCellRenderer;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.webappsdk.core.shared.message.NiceDisplayerFactory;
import com.ixvalio.webappsdk.factory.element.Element;

public class SecurityDefinitionCellRenderer implements RefreshableCellRenderer<SecurityDefinition, PHTML> {

    @Override
    public PHTML render(int row, SecurityDefinition value) {
        PHTML html = Element.newPHTML(NiceDisplayerFactory.get().niceString(value));
        html.addStyleName("secDef");
        return html;
    }

    @Override
    public void update(SecurityDefinition value, Cell<SecurityDefinition, PHTML> cell) {
        String niceString = NiceDisplayerFactory.get().niceString(value);
        // Compares against the text the widget shows, not the cell's stored value, so two
        // definitions that format to the same string cause no write.
        if (niceString.equals(cell.getW().getText())) { return;
        } else {
            cell.getW().setText(niceString);
        }
    }
}
