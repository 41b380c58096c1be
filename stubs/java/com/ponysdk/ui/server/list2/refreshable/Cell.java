// Stand-in for the UI framework's cell of a refreshable grid: the value shown and the widget showing it.
package com.ponysdk.ui.server.list2.refreshable;

public class Cell<V, W> {

    private V value;
    private final W w;

    Cell(final V value, final W w) {
        this.value = value;
        this.w = w;
    }

    public V getValue() {
        return value;
    }

    void setValue(final V value) {
        this.value = value;
    }

    public W getW() {
        return w;
    }
}
