// Stand-in for the UI framework's listener of the rows checked and unchecked in a grid.
package com.ponysdk.ui.server.list2.selector;

public interface SelectableListener<D> {

    void onSelect(D data);

    void onUnselect(D data);
}
