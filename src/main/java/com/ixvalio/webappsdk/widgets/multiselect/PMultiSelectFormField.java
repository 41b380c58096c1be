package com.ixvalio.webappsdk.widgets.multiselect;

import com.ponysdk.ui.server.basic.PButton;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.form2.formfield.FormField;

import java.util.ArrayList;
import java.util.List;

/**
 * A form field whose value is the selected items of type T, picked one at a time in the form field it is built on:
 * "Add" puts that field's value among the selected items (shown under it, a label each; a click on a label takes the
 * item out) and empties the field.
 */
public class PMultiSelectFormField<T> extends FormField<List<T>> {

    private final FormField<T> itemField;
    private final List<T> items = new ArrayList<T>();
    private final PFlowPanel panel = new PFlowPanel();
    private final PFlowPanel selection = new PFlowPanel();

    public PMultiSelectFormField(final FormField<T> itemField) {
        super(null);
        this.itemField = itemField;
        final PButton add = new PButton("Add");
        add.addClickHandler(event -> {
            final T item = itemField.getValue();
            if (item != null && !items.contains(item)) items.add(item);
            itemField.reset();
            draw();
        });
        panel.add(itemField.asWidget());
        panel.add(add);
        panel.add(selection);
    }

    @Override
    public List<T> getValue() {
        return new ArrayList<T>(items);
    }

    @Override
    public void setValue(final List<T> value) {
        items.clear();
        if (value != null) items.addAll(value);
        draw();
    }

    /**
     * The text that a validator checks: the selected items, ", "-separated; null when none is selected.
     */
    @Override
    protected String getStringValue() {
        if (items.isEmpty()) return null;
        final List<String> texts = new ArrayList<String>();
        for (final T item : items) {
            texts.add(String.valueOf(item));
        }
        return String.join(", ", texts);
    }

    @Override
    protected void reset0() {
        items.clear();
        itemField.reset();
        draw();
    }

    @Override
    public PWidget asWidget() {
        return panel;
    }

    private void draw() {
        selection.clear();
        for (final T item : items) {
            final PLabel label = new PLabel(String.valueOf(item));
            label.addClickHandler(event -> {
                items.remove(item);
                draw();
            });
            selection.add(label);
        }
    }
}
