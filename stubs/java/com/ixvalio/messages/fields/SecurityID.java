// Stand-in for the message library's SecurityID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class SecurityID extends StringField {

    private SecurityID(final String value) {
        super(value);
    }

    public static SecurityID createSecurityID(final String value) {
        return new SecurityID(value);
    }
}
