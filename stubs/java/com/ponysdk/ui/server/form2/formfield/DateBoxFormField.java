// Stand-in for the UI framework's form field over a date box; its text is the displayed date ("" when empty).
package com.ponysdk.ui.server.form2.formfield;

import com.ponysdk.ui.server.basic.PDateBox;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.form2.dataconverter.DateConverter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateBoxFormField extends FormField<Date> {

    private final PDateBox dateBox;

    public DateBoxFormField() {
        this(new SimpleDateFormat("MM/dd/yyyy"));
    }

    public DateBoxFormField(final String pattern) {
        this(new SimpleDateFormat(pattern));
    }

    public DateBoxFormField(final SimpleDateFormat dateFormat) {
        super(new DateConverter(dateFormat));
        this.dateBox = new PDateBox(dateFormat);
    }

    public PDateBox getDateBox() {
        return dateBox;
    }

    @Override
    public Date getValue() {
        return dateBox.getValue();
    }

    @Override
    public void setValue(final Date value) {
        dateBox.setValue(value);
    }

    @Override
    protected String getStringValue() {
        return dateBox.getDisplayedValue();
    }

    @Override
    protected void reset0() {
        dateBox.setValue(null);
    }

    @Override
    public PWidget asWidget() {
        return dateBox;
    }
}
