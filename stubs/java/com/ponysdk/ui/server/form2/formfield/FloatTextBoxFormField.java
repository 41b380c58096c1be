// Stand-in for the UI framework's text field holding a Float (null when empty).
package com.ponysdk.ui.server.form2.formfield;

import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.form2.dataconverter.DataConverter;

public class FloatTextBoxFormField extends TextBoxFormField<Float> {

    public FloatTextBoxFormField() {
        super(new PTextBox(), new DataConverter<String, Float>() {

            @Override
            public String from(final Float value) {
                return value == null ? "" : value.toString();
            }

            @Override
            public Float to(final String value) {
                return value == null || value.trim().isEmpty() ? null : Float.valueOf(value.trim());
            }
        });
    }
}
