// Stand-in for the message library's RPCRequestID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class RPCRequestID extends StringField {

    private RPCRequestID(final String value) {
        super(value);
    }

    public static RPCRequestID createRPCRequestID(final String value) {
        return new RPCRequestID(value);
    }
}
