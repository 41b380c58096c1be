// Stand-in for the UI framework's listener of the selection mode picked in a selector view.
package com.ponysdk.ui.server.list2.selector;

public interface SelectorViewListener {

    void onSelectionChange(SelectionMode selectionMode);
}
