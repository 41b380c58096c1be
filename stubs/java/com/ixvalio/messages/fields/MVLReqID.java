// Stand-in for the message library's MVLReqID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class MVLReqID extends StringField {

    private MVLReqID(final String value) {
        super(value);
    }

    public static MVLReqID createMVLReqID(final String value) {
        return new MVLReqID(value);
    }
}
