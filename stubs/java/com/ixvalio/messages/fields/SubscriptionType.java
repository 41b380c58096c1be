// Stand-in for the message library's SubscriptionType field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class SubscriptionType extends StringField {

    private SubscriptionType(final String value) {
        super(value);
    }

    public static SubscriptionType createSubscriptionType(final String value) {
        return new SubscriptionType(value);
    }
}
