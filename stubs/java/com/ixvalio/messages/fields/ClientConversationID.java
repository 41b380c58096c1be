// Stand-in for the message library's ClientConversationID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class ClientConversationID extends StringField {

    private ClientConversationID(final String value) {
        super(value);
    }

    public static ClientConversationID createClientConversationID(final String value) {
        return new ClientConversationID(value);
    }
}
