// Stand-in for the UI framework's form field over a check box.
package com.ponysdk.ui.server.form2.formfield;

import com.ponysdk.ui.server.basic.PCheckBox;
import com.ponysdk.ui.server.basic.PWidget;

public class CheckBoxFormField extends FormField<Boolean> {

    private final PCheckBox checkBox = new PCheckBox();

    public CheckBoxFormField() {
        super(null);
    }

    public PCheckBox getCheckBox() {
        return checkBox;
    }

    @Override
    public Boolean getValue() {
        return checkBox.getValue();
    }

    @Override
    public void setValue(final Boolean value) {
        checkBox.setValue(value);
    }

    @Override
    protected String getStringValue() {
        return String.valueOf(checkBox.getValue());
    }

    @Override
    protected void reset0() {
        checkBox.setValue(false);
    }

    @Override
    public PWidget asWidget() {
        return checkBox;
    }
}
