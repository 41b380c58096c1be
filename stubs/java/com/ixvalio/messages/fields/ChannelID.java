// Stand-in for the message library's ChannelID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class ChannelID extends StringField {

    private ChannelID(final String value) {
        super(value);
    }

    public static ChannelID createChannelID(final String value) {
        return new ChannelID(value);
    }
}
