// Stand-in for the UI framework's list box: items (label and value) and the selected index (-1 for none);
// selecting from code does not fire events.
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.event.HandlerRegistration;
import com.ponysdk.ui.server.basic.event.PChangeEvent;
import com.ponysdk.ui.server.basic.event.PChangeHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PListBox extends PFocusWidget {

    private final List<String> items = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private final boolean containsEmptyItem;
    /**
     * Only a single selected index is kept even with multiple select on, unlike the framework's
     * list box, which lets several items be selected.
     */
    private final boolean multipleSelect;
    private int selectedIndex = -1;
    private String placeholder;

    public PListBox() {
        this(false, false);
    }

    public PListBox(final boolean containsEmptyItem) {
        this(containsEmptyItem, false);
    }

    public PListBox(final boolean containsEmptyItem, final boolean isMultipleSelect) {
        this.containsEmptyItem = containsEmptyItem;
        this.multipleSelect = isMultipleSelect;
        if (containsEmptyItem) addItem("", null);
    }

    public void addItem(final String item) {
        addItem(item, item);
    }

    public void addItem(final String item, final Object value) {
        items.add(item);
        values.add(value);
    }

    public void clear() {
        items.clear();
        values.clear();
        selectedIndex = -1;
        if (containsEmptyItem) addItem("", null);
    }

    public int getItemCount() {
        return items.size();
    }

    public String getItem(final int index) {
        return items.get(index);
    }

    public Object getValue(final int index) {
        return values.get(index);
    }

    public void setSelectedIndex(final int index) {
        this.selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return selectedIndex < 0 ? null : items.get(selectedIndex);
    }

    public Object getSelectedValue() {
        return selectedIndex < 0 ? null : values.get(selectedIndex);
    }

    public void setSelectedValue(final Object value) {
        for (int i = 0; i < values.size(); i++) {
            if (Objects.equals(values.get(i), value)) {
                selectedIndex = i;
                return;
            }
        }
    }

    public boolean isMultipleSelect() {
        return multipleSelect;
    }

    public void setPlaceholder(final String placeholder) {
        this.placeholder = placeholder;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public HandlerRegistration addChangeHandler(final PChangeHandler handler) {
        return addHandler(PChangeEvent.TYPE, handler);
    }

    @Override
    public String getTerminalText() {
        return getSelectedItem();
    }
}
