// Stand-in for the message library's StrategyID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class StrategyID extends StringField {

    private StrategyID(final String value) {
        super(value);
    }

    public static StrategyID createStrategyID(final String value) {
        return new StrategyID(value);
    }
}
