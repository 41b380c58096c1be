// Stand-in for the message library's ClientOrderID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class ClientOrderID extends StringField {

    private ClientOrderID(final String value) {
        super(value);
    }

    public static ClientOrderID createClientOrderID(final String value) {
        return new ClientOrderID(value);
    }
}
