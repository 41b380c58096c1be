// Stand-in for the UI framework's view of a grid selection.
package com.ponysdk.ui.server.list2.selector;

import com.ponysdk.ui.server.basic.IsPWidget;

public interface SelectorView extends IsPWidget {

    void addSelectorViewListener(SelectorViewListener selectorViewListener);

    void update(SelectionMode selectionMode, int numberOfSelectedItems, int fullSize, int pageSize);
}
