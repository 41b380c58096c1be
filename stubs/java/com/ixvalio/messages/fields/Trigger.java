// Stand-in for the message library's Trigger field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class Trigger extends StringField {

    private Trigger(final String value) {
        super(value);
    }

    public static Trigger createTrigger(final String value) {
        return new Trigger(value);
    }
}
