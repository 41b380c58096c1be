// Stand-in for the message library's Query field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class Query extends StringField {

    private Query(final String value) {
        super(value);
    }

    public static Query createQuery(final String value) {
        return new Query(value);
    }
}
