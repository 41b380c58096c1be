// Stand-in for the UI framework's text field holding a Double (null when empty).
package com.ponysdk.ui.server.form2.formfield;

import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.form2.dataconverter.DataConverter;

public class DoubleTextBoxFormField extends TextBoxFormField<Double> {

    public DoubleTextBoxFormField() {
        super(new PTextBox(), new DataConverter<String, Double>() {

            @Override
            public String from(final Double value) {
                return value == null ? "" : value.toString();
            }

            @Override
            public Double to(final String value) {
                return value == null || value.trim().isEmpty() ? null : Double.valueOf(value.trim());
            }
        });
    }
}
