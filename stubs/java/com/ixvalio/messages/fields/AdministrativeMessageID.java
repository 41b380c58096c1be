// Stand-in for the message library's AdministrativeMessageID field: a text value, equal by value.
package com.ixvalio.messages.fields;

import com.ixvalio.messages.impl.StringField;

public final class AdministrativeMessageID extends StringField {

    private AdministrativeMessageID(final String value) {
        super(value);
    }

    public static AdministrativeMessageID createAdministrativeMessageID(final String value) {
        return new AdministrativeMessageID(value);
    }
}
