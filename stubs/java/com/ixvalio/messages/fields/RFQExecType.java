// Stand-in for the message library's RFQExecType field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class RFQExecType {

    private static final RFQExecType OK = new RFQExecType("OK");
    private static final RFQExecType EXPIRED = new RFQExecType("EXPIRED");
    private static final RFQExecType QUOTER_DISCARD = new RFQExecType("QUOTER_DISCARD");

    private final String name;

    private RFQExecType(final String name) {
        this.name = name;
    }

    public static RFQExecType OK() {
        return OK;
    }

    public static RFQExecType EXPIRED() {
        return EXPIRED;
    }

    public static RFQExecType QUOTER_DISCARD() {
        return QUOTER_DISCARD;
    }

    @Override
    public String toString() {
        return name;
    }
}
