// Stand-in for the message library's NegotiationID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class NegotiationID extends StringField {

    private NegotiationID(final String value) {
        super(value);
    }

    public static NegotiationID createNegotiationID(final String value) {
        return new NegotiationID(value);
    }
}
