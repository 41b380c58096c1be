// Stand-in for the message library's TradeID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class TradeID extends StringField {

    private TradeID(final String value) {
        super(value);
    }

    public static TradeID createTradeID(final String value) {
        return new TradeID(value);
    }
}
