// Stand-in for the UI framework's modes of a grid selection.
package com.ponysdk.ui.server.list2.selector;

public enum SelectionMode {
    FULL,
    PAGE,
    PARTIAL,
    NONE
}
