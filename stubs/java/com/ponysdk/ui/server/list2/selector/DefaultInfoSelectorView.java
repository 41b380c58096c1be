// Stand-in for the UI framework's selection info: tells how many rows are selected and offers to select every
// row (when the page is selected) or to clear the selection; hidden when nothing is selected.
package com.ponysdk.ui.server.list2.selector;

import com.ponysdk.core.tools.ListenerCollection;
import com.ponysdk.ui.server.basic.PAnchor;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;

public class DefaultInfoSelectorView extends PFlowPanel implements SelectorView {

    private final ListenerCollection<SelectorViewListener> listeners = new ListenerCollection<>();
    private final PLabel info = new PLabel();
    private final PAnchor selectAll = new PAnchor();
    private final PAnchor clearSelection = new PAnchor("Clear selection");

    public DefaultInfoSelectorView() {
        add(info);
        add(selectAll);
        add(clearSelection);
        selectAll.addClickHandler(new PClickHandler() {

            @Override
            public void onClick(final PClickEvent event) {
                fire(SelectionMode.FULL);
            }
        });
        clearSelection.addClickHandler(new PClickHandler() {

            @Override
            public void onClick(final PClickEvent event) {
                fire(SelectionMode.NONE);
            }
        });
        setVisible(false);
    }

    private void fire(final SelectionMode selectionMode) {
        for (final SelectorViewListener listener : listeners) {
            listener.onSelectionChange(selectionMode);
        }
    }

    @Override
    public void addSelectorViewListener(final SelectorViewListener selectorViewListener) {
        listeners.register(selectorViewListener);
    }

    @Override
    public void update(final SelectionMode selectionMode, final int numberOfSelectedItems, final int fullSize, final int pageSize) {
        setVisible(selectionMode != SelectionMode.NONE);
        selectAll.setVisible(selectionMode == SelectionMode.PAGE && fullSize > numberOfSelectedItems);
        selectAll.setText("Select all " + fullSize + " items");
        if (selectionMode == SelectionMode.FULL) info.setText("All " + fullSize + " items are selected.");
        else info.setText(numberOfSelectedItems + " items selected.");
    }
}
