// Stand-in for the message library's OLReqID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class OLReqID extends StringField {

    private OLReqID(final String value) {
        super(value);
    }

    public static OLReqID createOLReqID(final String value) {
        return new OLReqID(value);
    }
}
