// Stand-in for the message library's SLReqID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class SLReqID extends StringField {

    private SLReqID(final String value) {
        super(value);
    }

    public static SLReqID createSLReqID(final String value) {
        return new SLReqID(value);
    }
}
