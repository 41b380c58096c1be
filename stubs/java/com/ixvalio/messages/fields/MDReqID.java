// Stand-in for the message library's MDReqID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class MDReqID extends StringField {

    private MDReqID(final String value) {
        super(value);
    }

    public static MDReqID createMDReqID(final String value) {
        return new MDReqID(value);
    }
}
