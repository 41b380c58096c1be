// Stand-in for the message library's PositionReqID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class PositionReqID extends StringField {

    private PositionReqID(final String value) {
        super(value);
    }

    public static PositionReqID createPositionReqID(final String value) {
        return new PositionReqID(value);
    }
}
