// Stand-in for the message library's NegotiationState field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class NegotiationState extends StringField {

    private NegotiationState(final String value) {
        super(value);
    }

    public static NegotiationState createNegotiationState(final String value) {
        return new NegotiationState(value);
    }
}
