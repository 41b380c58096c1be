// Stand-in for the message library's LogoutRequestID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class LogoutRequestID extends StringField {

    private LogoutRequestID(final String value) {
        super(value);
    }

    public static LogoutRequestID createLogoutRequestID(final String value) {
        return new LogoutRequestID(value);
    }
}
