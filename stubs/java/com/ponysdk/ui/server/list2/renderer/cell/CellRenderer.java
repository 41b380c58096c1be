// Stand-in for the UI framework's renderer of one grid cell: a widget for a row's value.
package com.ponysdk.ui.server.list2.renderer.cell;

import com.ponysdk.ui.server.basic.IsPWidget;

public interface CellRenderer<V> {

    IsPWidget render(int row, V value);
}
