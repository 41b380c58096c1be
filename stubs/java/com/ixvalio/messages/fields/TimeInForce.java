// Stand-in for the message library's TimeInForce field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class TimeInForce {

    private static final TimeInForce FOK = new TimeInForce("FOK");
    private static final TimeInForce GTD = new TimeInForce("GTD");

    private final String name;

    private TimeInForce(final String name) {
        this.name = name;
    }

    public static TimeInForce FOK() {
        return FOK;
    }

    public static TimeInForce GTD() {
        return GTD;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
