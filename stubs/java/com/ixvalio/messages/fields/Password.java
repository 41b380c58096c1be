// Stand-in for the message library's Password field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class Password extends StringField {

    private Password(final String value) {
        super(value);
    }

    public static Password createPassword(final String value) {
        return new Password(value);
    }
}
