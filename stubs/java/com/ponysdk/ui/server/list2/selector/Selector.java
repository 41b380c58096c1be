// Stand-in for the UI framework's grid selector: the rows' check boxes of the page, the data selected and the mode
// (none, partial, the page, or every row); the view shows it, and a mode picked in the view checks or unchecks the
// page's boxes (firing their value change, as a user click would).
package com.ponysdk.ui.server.list2.selector;

import com.ponysdk.ui.server.basic.event.PValueChangeEvent;

import java.util.ArrayList;
import java.util.List;

public class Selector<D> implements SelectorViewListener, SelectableListener<D> {

    private final SelectorView view;
    private final List<SelectorCheckBox<D>> selectables = new ArrayList<>();
    private final List<D> selectedData = new ArrayList<>();
    private SelectionMode selectionMode = SelectionMode.NONE;
    private int pageSize;
    private int fullSize;

    public Selector(final SelectorView view, final int pageSize) {
        this.view = view;
        this.pageSize = pageSize;
        view.addSelectorViewListener(this);
    }

    public void registerSelectable(final SelectorCheckBox<D> selectable) {
        selectables.add(selectable);
    }

    public void reset() {
        selectables.clear();
        selectedData.clear();
        selectionMode = SelectionMode.NONE;
        updateView();
    }

    public void setPageSize(final int pageSize) {
        this.pageSize = pageSize;
    }

    public void setFullSize(final int fullSize) {
        this.fullSize = fullSize;
        updateView();
    }

    public SelectionMode getSelectionMode() {
        return selectionMode;
    }

    public List<D> getSelectedData() {
        return new ArrayList<>(selectedData);
    }

    @Override
    public void onSelect(final D data) {
        if (!selectedData.contains(data)) selectedData.add(data);
        selectionMode = selectedData.size() >= pageSize ? SelectionMode.PAGE : SelectionMode.PARTIAL;
        updateView();
    }

    @Override
    public void onUnselect(final D data) {
        selectedData.remove(data);
        selectionMode = selectedData.isEmpty() ? SelectionMode.NONE : SelectionMode.PARTIAL;
        updateView();
    }

    @Override
    public void onSelectionChange(final SelectionMode mode) {
        final boolean check = mode == SelectionMode.PAGE || mode == SelectionMode.FULL;
        for (final SelectorCheckBox<D> selectable : new ArrayList<>(selectables)) {
            if (selectable.getValue() == check) continue;
            selectable.setValue(check);
            if (check) {
                if (!selectedData.contains(selectable.getData())) selectedData.add(selectable.getData());
            } else {
                selectedData.remove(selectable.getData());
            }
            selectable.fireEvent(new PValueChangeEvent<>(selectable, check));
        }
        selectionMode = check ? mode : SelectionMode.NONE;
        if (!check) selectedData.clear();
        updateView();
    }

    private void updateView() {
        view.update(selectionMode, selectedData.size(), fullSize, pageSize);
    }
}
