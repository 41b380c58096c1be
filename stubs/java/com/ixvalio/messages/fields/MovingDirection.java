// Stand-in for the message library's MovingDirection field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class MovingDirection extends StringField {

    private MovingDirection(final String value) {
        super(value);
    }

    public static MovingDirection createMovingDirection(final String value) {
        return new MovingDirection(value);
    }
}
