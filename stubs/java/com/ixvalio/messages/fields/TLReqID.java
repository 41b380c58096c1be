// Stand-in for the message library's TLReqID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class TLReqID extends StringField {

    private TLReqID(final String value) {
        super(value);
    }

    public static TLReqID createTLReqID(final String value) {
        return new TLReqID(value);
    }
}
