// Stand-in for the message library's OrdType field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class OrdType {

    private static final OrdType MARKET = new OrdType("Market");
    private static final OrdType CALL = new OrdType("Call");

    private final String name;

    private OrdType(final String name) {
        this.name = name;
    }

    public static OrdType Market() {
        return MARKET;
    }

    public static OrdType Call() {
        return CALL;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
