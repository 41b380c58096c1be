// Stand-in for the message library's LogonRequestID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class LogonRequestID extends StringField {

    private LogonRequestID(final String value) {
        super(value);
    }

    public static LogonRequestID createLogonRequestID(final String value) {
        return new LogonRequestID(value);
    }
}
