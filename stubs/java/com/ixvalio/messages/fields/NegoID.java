// Stand-in for the message library's NegoID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class NegoID extends StringField {

    private NegoID(final String value) {
        super(value);
    }

    public static NegoID createNegoID(final String value) {
        return new NegoID(value);
    }
}
