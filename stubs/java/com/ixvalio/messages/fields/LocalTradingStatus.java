// Stand-in for the message library's LocalTradingStatus field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class LocalTradingStatus extends StringField {

    private LocalTradingStatus(final String value) {
        super(value);
    }

    public static LocalTradingStatus createLocalTradingStatus(final String value) {
        return new LocalTradingStatus(value);
    }
}
