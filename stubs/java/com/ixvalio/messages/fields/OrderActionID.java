// Stand-in for the message library's OrderActionID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class OrderActionID extends StringField {

    private OrderActionID(final String value) {
        super(value);
    }

    public static OrderActionID createOrderActionID(final String value) {
        return new OrderActionID(value);
    }
}
