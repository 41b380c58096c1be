// Stand-in for the UI framework's text field holding a Integer (null when empty).
package com.ponysdk.ui.server.form2.formfield;

import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.form2.dataconverter.DataConverter;

public class IntegerTextBoxFormField extends TextBoxFormField<Integer> {

    public IntegerTextBoxFormField() {
        super(new PTextBox(), new DataConverter<String, Integer>() {

            @Override
            public String from(final Integer value) {
                return value == null ? "" : value.toString();
            }

            @Override
            public Integer to(final String value) {
                return value == null || value.trim().isEmpty() ? null : Integer.valueOf(value.trim());
            }
        });
    }
}
