// Stand-in for the message library's Quantity field: a decimal amount, equal and ordered by numeric
// value, convertible to and from the engine's scaled decimal.
package com.ixvalio.messages.fields;

import com.ixvalio.st.common.data.ScaledDecimal;

import java.math.BigDecimal;

public final class Quantity implements Comparable<Quantity> {

    public static final Quantity ZERO = new Quantity(BigDecimal.ZERO);
    public static final Quantity MAX_VALUE = new Quantity(BigDecimal.valueOf(Long.MAX_VALUE));

    private static final String[] UNITS = { "B", "M", "K" };
    private static final BigDecimal[] UNIT_VALUES = {
        BigDecimal.TEN.pow(9), BigDecimal.TEN.pow(6), BigDecimal.TEN.pow(3)
    };

    private final BigDecimal value;

    private Quantity(final BigDecimal value) {
        this.value = value;
    }

    // A decimal number, or one followed by K, M or B as niceString writes it ("2.5M" is 2500000).
    // Throws NumberFormatException on other text.
    public static Quantity createQuantity(final String value) {
        final String text = value.trim();
        for (int i = 0; i < UNITS.length; i++) {
            if (text.endsWith(UNITS[i])) {
                return new Quantity(new BigDecimal(text.substring(0, text.length() - 1)).multiply(UNIT_VALUES[i]));
            }
        }
        return new Quantity(new BigDecimal(text));
    }

    public static Quantity createQuantity(final ScaledDecimal value) {
        return new Quantity(toBigDecimal(value));
    }

    public BigDecimal getValue() {
        return value;
    }

    public ScaledDecimal getValueAsScaledDecimal() {
        return ScaledDecimal.createScaledDecimal(value.unscaledValue().longValueExact(), (byte) value.scale());
    }

    public Quantity multiplyQuantity(final ScaledDecimal factor) {
        return new Quantity(value.multiply(toBigDecimal(factor)));
    }

    public boolean greaterThan(final Quantity other) {
        return compareTo(other) > 0;
    }

    public boolean lesserThan(final Quantity other) {
        return compareTo(other) < 0;
    }

    /**
     * Abbreviated with K, M or B when that takes at most two decimals (1500000 gives "1.5M"),
     * otherwise the plain amount.
     */
    public String niceString() {
        final BigDecimal abs = value.abs();
        for (int i = 0; i < UNITS.length; i++) {
            if (abs.compareTo(UNIT_VALUES[i]) >= 0) {
                final BigDecimal scaled = value.divide(UNIT_VALUES[i]).stripTrailingZeros();
                if (scaled.scale() <= 2) {
                    return scaled.toPlainString() + UNITS[i];
                }
                break;
            }
        }
        return toString();
    }

    @Override
    public int compareTo(final Quantity other) {
        return value.compareTo(other.value);
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof Quantity && value.compareTo(((Quantity) o).value) == 0;
    }

    @Override
    public int hashCode() {
        return value.stripTrailingZeros().hashCode();
    }

    @Override
    public String toString() {
        return value.toPlainString();
    }

    private static BigDecimal toBigDecimal(final ScaledDecimal value) {
        return BigDecimal.valueOf(value.getUnscaledValue(), value.getScale());
    }
}
