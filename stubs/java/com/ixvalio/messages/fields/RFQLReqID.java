// Stand-in for the message library's RFQLReqID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class RFQLReqID extends StringField {

    private RFQLReqID(final String value) {
        super(value);
    }

    public static RFQLReqID createRFQLReqID(final String value) {
        return new RFQLReqID(value);
    }
}
