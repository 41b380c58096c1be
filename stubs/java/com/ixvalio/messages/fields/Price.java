// Stand-in for the message library's Price field: a decimal value, equal by numeric value.
package com.ixvalio.messages.fields;

import java.math.BigDecimal;

public final class Price {

    public static final Price ZERO = new Price(BigDecimal.ZERO);

    private final BigDecimal value;

    private Price(final BigDecimal value) {
        this.value = value;
    }

    // Throws NumberFormatException on text that is not a decimal number.
    public static Price createPrice(final String value) {
        return new Price(new BigDecimal(value.trim()));
    }

    public BigDecimal getValue() {
        return value;
    }

    public Price substractPrice(final Price other) {
        return new Price(value.subtract(other.value));
    }

    public Price abs() {
        return new Price(value.abs());
    }

    public boolean greaterThan(final Price other) {
        return value.compareTo(other.value) > 0;
    }

    public boolean lesserThan(final Price other) {
        return value.compareTo(other.value) < 0;
    }

    public String niceString() {
        return toString();
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof Price && value.compareTo(((Price) o).value) == 0;
    }

    @Override
    public int hashCode() {
        return value.stripTrailingZeros().hashCode();
    }

    // Plain decimal text with '.', e.g. "1.2345".
    @Override
    public String toString() {
        return value.toPlainString();
    }
}
