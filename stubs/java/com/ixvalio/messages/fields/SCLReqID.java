// Stand-in for the message library's SCLReqID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class SCLReqID extends StringField {

    private SCLReqID(final String value) {
        super(value);
    }

    public static SCLReqID createSCLReqID(final String value) {
        return new SCLReqID(value);
    }
}
