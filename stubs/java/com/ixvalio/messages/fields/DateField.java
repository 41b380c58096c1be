// Stand-in for the message library's DateField field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class DateField extends StringField {

    private DateField(final String value) {
        super(value);
    }

    public static DateField createDateField(final String value) {
        return new DateField(value);
    }
}
