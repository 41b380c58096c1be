// Stand-in for the message library's TSLReqID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class TSLReqID extends StringField {

    private TSLReqID(final String value) {
        super(value);
    }

    public static TSLReqID createTSLReqID(final String value) {
        return new TSLReqID(value);
    }
}
