// Stand-in for the message library's MarketID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class MarketID extends StringField {

    private MarketID(final String value) {
        super(value);
    }

    public static MarketID createMarketID(final String value) {
        return new MarketID(value);
    }
}
