// Stand-in for the message library's Login field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class Login extends StringField {

    private Login(final String value) {
        super(value);
    }

    public static Login createLogin(final String value) {
        return new Login(value);
    }
}
