// Stand-in for the UI framework's renderer of a cell with nothing in it (an empty label).
package com.ponysdk.ui.server.list2.renderer.cell;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PLabel;

public class EmptyCellRenderer<V> implements CellRenderer<V> {

    @Override
    public IsPWidget render(final int row, final V value) {
        return new PLabel();
    }
}
