// Stand-in for the engine library's scaled decimal: an unscaled long and a decimal scale
// (unscaled 15, scale 4 is 0.0015).
package com.ixvalio.st.common.data;

import java.math.BigDecimal;

public final class ScaledDecimal {

    public enum Unit {
        UNIT
    }

    public static final ScaledDecimal ZERO = new ScaledDecimal(0, (byte) 0);
    public static final ScaledDecimal ONE = new ScaledDecimal(1, (byte) 0);

    private final long unscaledValue;
    private final byte scale;

    private ScaledDecimal(final long unscaledValue, final byte scale) {
        this.unscaledValue = unscaledValue;
        this.scale = scale;
    }

    public static ScaledDecimal createScaledDecimal(final long unscaledValue, final byte scale) {
        return new ScaledDecimal(unscaledValue, scale);
    }

    // A whole number of units.
    public static ScaledDecimal createScaledDecimal(final long value, final Unit unit) {
        return new ScaledDecimal(value, (byte) 0);
    }

    public long getUnscaledValue() {
        return unscaledValue;
    }

    public byte getScale() {
        return scale;
    }

    @Override
    public String toString() {
        return BigDecimal.valueOf(unscaledValue, scale).toPlainString();
    }
}
