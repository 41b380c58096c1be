// Stand-in for the message library's SecurityClassID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class SecurityClassID extends StringField {

    private SecurityClassID(final String value) {
        super(value);
    }

    public static SecurityClassID createSecurityClassID(final String value) {
        return new SecurityClassID(value);
    }
}
