// Stand-in for the UI framework's form field over a list box: the value is the selected item's value, the text its label.
package com.ponysdk.ui.server.form2.formfield;

import com.ponysdk.ui.server.basic.PListBox;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.form2.dataconverter.DataConverter;

public class ListBoxFormField<T> extends FormField<T> {

    private final PListBox listBox;

    public ListBoxFormField() {
        this(new PListBox());
    }

    public ListBoxFormField(final PListBox listBox) {
        this(listBox, null);
    }

    public ListBoxFormField(final PListBox listBox, final DataConverter<String, T> dataProvider) {
        super(dataProvider);
        this.listBox = listBox;
    }

    public PListBox getListBox() {
        return listBox;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getValue() {
        return (T) listBox.getSelectedValue();
    }

    @Override
    public void setValue(final T value) {
        listBox.setSelectedValue(value);
    }

    @Override
    protected String getStringValue() {
        return listBox.getSelectedItem();
    }

    @Override
    protected void reset0() {
        listBox.setSelectedIndex(-1);
    }

    @Override
    public PWidget asWidget() {
        return listBox;
    }
}
