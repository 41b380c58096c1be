// Stand-in for the UI framework's renderer of a refreshable cell: makes the widget once, then updates it.
package com.ponysdk.ui.server.list2.refreshable;

public interface RefreshableCellRenderer<V, W> {

    W render(int row, V value);

    void update(V value, Cell<V, W> previous);
}
