/*
 * Form field wrapping a PSpinner. The spinner's string value is converted to and from T by the
 * given DataConverter, and getValue and setValue both go through it. Construction schedules a
 * client-side script with no delay.
 */
package com.ixvalio.webappsdk.core.client.form.formfield;

import com.ponysdk.addon.spinner.server.PSpinner;
import com.ponysdk.ui.server.basic.PScript;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.form2.dataconverter.DataConverter;
import com.ponysdk.ui.server.form2.formfield.FormField;

import java.util.concurrent.TimeUnit;

public class SpinnerFormField<T> extends FormField<T> {

    private PSpinner spinner;

    public SpinnerFormField(DataConverter<String, T> dataProvider) {
        this(new PSpinner(new PSpinner.Options()), dataProvider);
    }

    public SpinnerFormField(PSpinner spinner, DataConverter<String, T> dataProvider) {
        super(dataProvider);
        this.spinner = spinner;
        String js = "boosteSpinnerFeatures();";
        // Queued through PScript with a zero delay rather than run inline.
        PScript.get().executeDeffered(js, 0, TimeUnit.MILLISECONDS);
    }

    public PSpinner getSpinner() {
        return spinner;
    }

    public void setSpinner(PSpinner spinner) {
        // Replacing the spinner changes what asWidget, getValue and reset use from then on.
        this.spinner = spinner;
    }

    @Override
    public PWidget asWidget() {
        return spinner;
    }

    @Override
    protected String getStringValue() {
        return spinner.getValue();
    }

    @Override
    protected void reset0() {
        // Reset clears the spinner by setting a null value.
        spinner.setValue(null);
    }

    @Override
    public T getValue() {
        return dataProvider.to(spinner.getValue());
    }

    @Override
    public void setValue(T value) {
        spinner.setValue(dataProvider.from(value));
    }

}
