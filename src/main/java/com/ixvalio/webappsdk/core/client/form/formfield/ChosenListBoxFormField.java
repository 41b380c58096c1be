/*
 * Form field backed by a ChosenListBox, which it also returns as its widget. Single reads use the
 * selected option's hidden value as the typed value. The multi-select helpers walk every selected
 * option for its inner text or hidden value, and the string value takes option labels. Values are
 * set only by selecting options already in the box, since setValue throws.
 */
package com.ixvalio.webappsdk.core.client.form.formfield;

import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.form2.formfield.FormField;
import com.ixvalio.webappsdk.widgets.chosen.ChosenListBox;

import java.util.ArrayList;
import java.util.List;

public class ChosenListBoxFormField<T> extends FormField<T> {

    ChosenListBox chosenListBox = new ChosenListBox();

    /**
     * Create a field on a new ChosenListBox(true)
     */
    public ChosenListBoxFormField() {
        this(new ChosenListBox(true));
    }

    /**
     * Create a field on the given ChosenListBox
     * 
     * @param chosenListBox
     */
    public ChosenListBoxFormField(final ChosenListBox chosenListBox) {
        // No data converter is passed; getValue casts the hidden value directly instead.
        super(null);
        this.chosenListBox = chosenListBox;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getValue() {
        final ChosenListBox.Option selectedOption = chosenListBox.getSelectedOption();
        return selectedOption == null ? null : (T) selectedOption.getHiddenValue();
    }

    /**
     * Get all selected items (multiselect)
     * 
     * @return the list of selected items (multiselect)
     */
    public List<String> getSelectedItems() {
        final List<String> items = new ArrayList<String>();
        for (final ChosenListBox.Option t : chosenListBox.getSelectedOptions()) {
            items.add(t.getInnerText());
        }
        return items;
    }

    public List<T> getSelectedValues() {
        final List<T> values = new ArrayList<T>();
        for (final ChosenListBox.Option t : chosenListBox.getSelectedOptions()) {
            // Options with an empty hidden value are left out, so this list can be shorter than
            // getSelectedItems().
            if (!"".equals(t.getHiddenValue())) {
                values.add((T) t.getHiddenValue());
            }
        }
        return values;
    }

    @Override
    protected String getStringValue() {
        // Null when nothing is selected. Otherwise the loop keeps overwriting, so the label of the
        // last selected option wins; e.g. labels "A" then "B" give "B".
        if (chosenListBox.getSelectedOption() == null) {
            return null;
        }
        String lastItem = null;
        for (final ChosenListBox.Option t : chosenListBox.getSelectedOptions()) {
            lastItem = t.getLabel();
        }
        return lastItem;
    }

    @Override
    protected void reset0() {
        chosenListBox.clear();
    }

    @Override
    public void setValue(final T value) {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Set the selected item (it must already be present in the select Box (be sure to populate it first!!
     * 
     * @param value
     */
    public void setSelectedItem(final T value) {
        // The option must already be in the box; populate it before selecting.
        chosenListBox.selectOption(value);
    }

    public void setSelectedItems(final List<T> values) {
        chosenListBox.selectOptions(values);
    }

    @Override
    public PWidget asWidget() {
        return chosenListBox;
    }

    public ChosenListBox getListBox() {
        return chosenListBox;
    }

}
