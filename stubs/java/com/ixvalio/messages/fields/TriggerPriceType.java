// Stand-in for the message library's TriggerPriceType field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class TriggerPriceType extends StringField {

    private TriggerPriceType(final String value) {
        super(value);
    }

    public static TriggerPriceType createTriggerPriceType(final String value) {
        return new TriggerPriceType(value);
    }

    public String getName() {
        return getValue();
    }
}
