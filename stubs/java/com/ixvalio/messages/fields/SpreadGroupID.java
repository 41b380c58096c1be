// Stand-in for the message library's SpreadGroupID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class SpreadGroupID extends StringField {

    private SpreadGroupID(final String value) {
        super(value);
    }

    public static SpreadGroupID createSpreadGroupID(final String value) {
        return new SpreadGroupID(value);
    }
}
