// Stand-in for the UI framework's renderer of a value as a label of its text ("" for null).
package com.ponysdk.ui.server.list2.renderer.cell;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PLabel;

public class LabelCellRenderer<V> implements CellRenderer<V> {

    @Override
    public IsPWidget render(final int row, final V value) {
        return new PLabel(value == null ? "" : value.toString());
    }
}
