// Stand-in for the message library's TradingSessionID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class TradingSessionID extends StringField {

    private TradingSessionID(final String value) {
        super(value);
    }

    public static TradingSessionID createTradingSessionID(final String value) {
        return new TradingSessionID(value);
    }
}
