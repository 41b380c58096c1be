// Stand-in for the message library's text-valued fields: one value, equal by class and value.
package com.ixvalio.messages.impl;

public abstract class StringField {

    private final String value;

    protected StringField(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != getClass()) return false;
        final String other = ((StringField) o).value;
        return value == null ? other == null : value.equals(other);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return value;
    }
}
