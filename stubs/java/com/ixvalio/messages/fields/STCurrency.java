// Stand-in for the message library's STCurrency field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class STCurrency extends StringField {

    private STCurrency(final String value) {
        super(value);
    }

    public static STCurrency createSTCurrency(final String value) {
        return new STCurrency(value);
    }

    public String getName() {
        return getValue();
    }
}
