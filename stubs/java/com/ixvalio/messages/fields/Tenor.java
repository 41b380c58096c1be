// Stand-in for the message library's Tenor field: shared instances with a short code (toString) and
// a description.
package com.ixvalio.messages.fields;

public final class Tenor {

    private static final Tenor SPOT = new Tenor("SPOT", "Spot");
    private static final Tenor W1 = new Tenor("1W", "1 Week");
    private static final Tenor W2 = new Tenor("2W", "2 Weeks");
    private static final Tenor W3 = new Tenor("3W", "3 Weeks");
    private static final Tenor M1 = new Tenor("1M", "1 Month");
    private static final Tenor M2 = new Tenor("2M", "2 Months");
    private static final Tenor M3 = new Tenor("3M", "3 Months");
    private static final Tenor M6 = new Tenor("6M", "6 Months");
    private static final Tenor Y1 = new Tenor("1Y", "1 Year");
    private static final Tenor Y2 = new Tenor("2Y", "2 Years");

    private final String code;
    private final String description;

    private Tenor(final String code, final String description) {
        this.code = code;
        this.description = description;
    }

    public static Tenor SPOT() {
        return SPOT;
    }

    public static Tenor W1() {
        return W1;
    }

    public static Tenor W2() {
        return W2;
    }

    public static Tenor W3() {
        return W3;
    }

    public static Tenor M1() {
        return M1;
    }

    public static Tenor M2() {
        return M2;
    }

    public static Tenor M3() {
        return M3;
    }

    public static Tenor M6() {
        return M6;
    }

    public static Tenor Y1() {
        return Y1;
    }

    public static Tenor Y2() {
        return Y2;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return code;
    }
}
