// Stand-in for the message library's MarketViewChangeType field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class MarketViewChangeType extends StringField {

    private MarketViewChangeType(final String value) {
        super(value);
    }

    public static MarketViewChangeType createMarketViewChangeType(final String value) {
        return new MarketViewChangeType(value);
    }
}
