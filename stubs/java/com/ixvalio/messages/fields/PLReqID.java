// Stand-in for the message library's PLReqID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class PLReqID extends StringField {

    private PLReqID(final String value) {
        super(value);
    }

    public static PLReqID createPLReqID(final String value) {
        return new PLReqID(value);
    }
}
