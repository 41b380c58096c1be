// Stand-in for the message library's UserID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class UserID extends StringField {

    private UserID(final String value) {
        super(value);
    }

    public static UserID createUserID(final String value) {
        return new UserID(value);
    }
}
