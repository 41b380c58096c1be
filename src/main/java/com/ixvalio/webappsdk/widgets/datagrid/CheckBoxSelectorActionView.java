/*
 * Header check-box view for a data-grid selector that turns the user's checks into selection-mode
 * events and mirrors mode updates back onto the box. Listeners registered through
 * addSelectorViewListener receive PAGE when the box is checked and NONE when it is cleared. The
 * selector calls update to push its current mode back, so the box shows the last reported state.
 */
package com.ixvalio.webappsdk.widgets.datagrid;

import com.ponysdk.core.tools.ListenerCollection;
import com.ponysdk.ui.server.basic.PCheckBox;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PValueChangeEvent;
import com.ponysdk.ui.server.basic.event.PValueChangeHandler;
import com.ponysdk.ui.server.list2.selector.SelectionMode;
import com.ponysdk.ui.server.list2.selector.SelectorView;
import com.ponysdk.ui.server.list2.selector.SelectorViewListener;

public class CheckBoxSelectorActionView implements SelectorView {

    protected final PCheckBox checkBox;
    /**
     * Every registered listener is notified of each value change, in registration order.
     */
    protected final ListenerCollection<SelectorViewListener> listeners = new ListenerCollection<>();

    public CheckBoxSelectorActionView() {
        checkBox = new PCheckBox();
        checkBox.addValueChangeHandler(new PValueChangeHandler<Boolean>() {

            @Override
            public void onValueChange(PValueChangeEvent<Boolean> event) {
                // Checking selects only the current page (PAGE), never FULL; clearing drops all
                // selection (NONE).
                if (event.getValue()) {
                    for (final SelectorViewListener listener : listeners) {
                        listener.onSelectionChange(SelectionMode.PAGE);
                    }
                } else {
                    for (final SelectorViewListener listener : listeners) {
                        listener.onSelectionChange(SelectionMode.NONE);
                    }
                }
            }
        });
    }

    @Override
    public PWidget asWidget() {
        return checkBox;
    }

    @Override
    public void addSelectorViewListener(SelectorViewListener selectorViewListener) {
        listeners.register(selectorViewListener);
    }

    @Override
    public void update(SelectionMode selectionMode, int numberOfSelectedItems, int fullSize, int pageSize) {
        // PARTIAL counts as unchecked, so a page with some but not all rows selected shows a
        // cleared box.
        switch (selectionMode) {
            case FULL:
            case PAGE:
                // The box is written only when its state differs from the mode, which leaves it
                // untouched when it is already in sync.
                if (!checkBox.getValue()) checkBox.setValue(true);
                break;
            case PARTIAL:
            case NONE:
                if (checkBox.getValue()) checkBox.setValue(false);
                break;
        }
    }
}
