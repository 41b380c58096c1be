// Stand-in for the message library's StrLReqID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class StrLReqID extends StringField {

    private StrLReqID(final String value) {
        super(value);
    }

    public static StrLReqID createStrLReqID(final String value) {
        return new StrLReqID(value);
    }
}
