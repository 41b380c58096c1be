// Stand-in for the UI framework's check box of one grid row: its data, and listeners told when it is checked or unchecked.
package com.ponysdk.ui.server.list2.selector;

import com.ponysdk.core.tools.ListenerCollection;
import com.ponysdk.ui.server.basic.PCheckBox;

public class SelectorCheckBox<D> extends PCheckBox {

    private final ListenerCollection<SelectableListener<D>> listeners = new ListenerCollection<>();
    private D data;

    public SelectorCheckBox() {
    }

    public void setData(final D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }

    public void addSelectableListener(final SelectableListener<D> listener) {
        listeners.register(listener);
    }

    public void onCheck() {
        for (final SelectableListener<D> listener : listeners) {
            listener.onSelect(data);
        }
    }

    public void onUncheck() {
        for (final SelectableListener<D> listener : listeners) {
            listener.onUnselect(data);
        }
    }
}
