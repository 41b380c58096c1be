// Stand-in for the UI framework's text field holding a Long (null when empty).
package com.ponysdk.ui.server.form2.formfield;

import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.form2.dataconverter.DataConverter;

public class LongTextBoxFormField extends TextBoxFormField<Long> {

    public LongTextBoxFormField() {
        super(new PTextBox(), new DataConverter<String, Long>() {

            @Override
            public String from(final Long value) {
                return value == null ? "" : value.toString();
            }

            @Override
            public Long to(final String value) {
                return value == null || value.trim().isEmpty() ? null : Long.valueOf(value.trim());
            }
        });
    }
}
