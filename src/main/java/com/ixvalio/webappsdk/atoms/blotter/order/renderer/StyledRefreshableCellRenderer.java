/*
 * Generic label cell renderer that adds one style name, fixed at construction, to each widget it
 * renders.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.renderer;

import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.list2.refreshable.Cell;
import com.ponysdk.ui.server.list2.renderer.cell.RefreshableLabelCellRenderer;

public class StyledRefreshableCellRenderer<T> extends RefreshableLabelCellRenderer<T> {

    private final String styleName;

    public StyledRefreshableCellRenderer(final String style) {
        this.styleName = style;
    }

    @Override
    public PHTML render(final int row, final T value) {
        final PHTML h = super.render(row, value);
        h.addStyleName(styleName);
        return h;
    }

    @Override
    public void update(final T value, final Cell<T, PHTML> previous) {
        // Only delegates, because the style added in render stays on the reused widget.
        super.update(value, previous);
    }
}
