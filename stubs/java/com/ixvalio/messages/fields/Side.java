// Stand-in for the message library's Side field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class Side {

    private static final Side BUY = new Side("BUY");
    private static final Side SELL = new Side("SELL");

    private final String name;

    private Side(final String name) {
        this.name = name;
    }

    public static Side BUY() {
        return BUY;
    }

    public static Side SELL() {
        return SELL;
    }

    @Override
    public String toString() {
        return name;
    }
}
