// Stand-in for the UI framework's form field over a text box: the value is the box's text, converted.
package com.ponysdk.ui.server.form2.formfield;

import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.form2.dataconverter.DataConverter;

public class TextBoxFormField<T> extends FormField<T> {

    private final PTextBox textBox;

    public TextBoxFormField(final PTextBox textBox, final DataConverter<String, T> dataProvider) {
        super(dataProvider);
        this.textBox = textBox;
    }

    public PTextBox getTextBox() {
        return textBox;
    }

    @Override
    public T getValue() {
        return dataProvider.to(textBox.getValue());
    }

    @Override
    public void setValue(final T value) {
        textBox.setValue(dataProvider.from(value));
    }

    @Override
    protected String getStringValue() {
        return textBox.getValue();
    }

    @Override
    protected void reset0() {
        textBox.setValue("");
    }

    @Override
    public PWidget asWidget() {
        return textBox;
    }
}
