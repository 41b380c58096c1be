// Stand-in for the message library's MVCReqID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class MVCReqID extends StringField {

    private MVCReqID(final String value) {
        super(value);
    }

    public static MVCReqID createMVCReqID(final String value) {
        return new MVCReqID(value);
    }
}
