// Stand-in for the message library's ClientStrategyID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class ClientStrategyID extends StringField {

    private ClientStrategyID(final String value) {
        super(value);
    }

    public static ClientStrategyID createClientStrategyID(final String value) {
        return new ClientStrategyID(value);
    }
}
