// Stand-in for the UI framework's result of a grid selection: its mode and the data selected.
package com.ponysdk.ui.server.list2.selector;

import java.util.List;

public class SelectionResult<D> {

    private final SelectionMode selectionMode;
    private final List<D> selectedData;

    public SelectionResult(final SelectionMode selectionMode, final List<D> selectedData) {
        this.selectionMode = selectionMode;
        this.selectedData = selectedData;
    }

    public SelectionMode getSelectionMode() {
        return selectionMode;
    }

    public List<D> getSelectedData() {
        return selectedData;
    }
}
