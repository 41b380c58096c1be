// Stand-in for the message library's ClientRFQID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class ClientRFQID extends StringField {

    private ClientRFQID(final String value) {
        super(value);
    }

    public static ClientRFQID createClientRFQID(final String value) {
        return new ClientRFQID(value);
    }
}
