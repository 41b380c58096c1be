// Stand-in for the UI framework's text field whose value is its text (null when empty).
package com.ponysdk.ui.server.form2.formfield;

import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.form2.dataconverter.DataConverter;

public class StringTextBoxFormField extends TextBoxFormField<String> {

    public StringTextBoxFormField() {
        this(new PTextBox());
    }

    public StringTextBoxFormField(final PTextBox textBox) {
        super(textBox, new DataConverter<String, String>() {

            @Override
            public String from(final String value) {
                return value == null ? "" : value;
            }

            @Override
            public String to(final String value) {
                return value == null || value.isEmpty() ? null : value;
            }
        });
    }
}
