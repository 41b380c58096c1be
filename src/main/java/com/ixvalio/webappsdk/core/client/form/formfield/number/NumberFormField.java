package com.ixvalio.webappsdk.core.client.form.formfield.number;

import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.form2.dataconverter.DataConverter;
import com.ponysdk.ui.server.form2.formfield.FormField;
import com.ixvalio.webappsdk.widgets.price.NumberTextBox;

/**
 * Class wrapping an instance of {@link NumberTextBox} in a {@link FormField}.
 *
 * A {@link DataConverter} converts between the text of the box and the typed value.
 */
public class NumberFormField<T> extends FormField<T> {

    private NumberTextBox textBox;

    /**
     * @param dataProvider - to convert the text (ie string) into a typed value
     * and back.
     */
    public NumberFormField(DataConverter<String, T> dataProvider) {
        this(new NumberTextBox(), dataProvider);
    }

    public NumberFormField(NumberTextBox spinner, DataConverter<String, T> dataProvider) {
        super(dataProvider);
        this.textBox = spinner;
    }

    @Override
    public PWidget asWidget() {
        return textBox;
    }

    protected String getStringValue() {
        return textBox.getValue();
    }

    protected void reset0() {
        // Sets null text, so a following getValue goes through the converter with null.
        textBox.setValue(null);
    }

    @Override
    public T getValue() {
        // The text is converted on every read, so the result always matches what the box currently
        // holds.
        return dataProvider.to(textBox.getValue());
    }

    @Override
    public void setValue(T value) {
        // A null value is still passed to the converter; the providers used here turn it into
        // empty text.
        textBox.setValue(dataProvider.from(value));
    }

    public NumberTextBox getTextBox() {
        return textBox;
    }
}
