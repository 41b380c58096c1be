// Stand-in for the message library's RFQID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class RFQID extends StringField {

    private RFQID(final String value) {
        super(value);
    }

    public static RFQID createRFQID(final String value) {
        return new RFQID(value);
    }
}
