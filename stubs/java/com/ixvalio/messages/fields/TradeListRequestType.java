// Stand-in for the message library's TradeListRequestType field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class TradeListRequestType {

    private static final TradeListRequestType TRD_BY_QUERY = new TradeListRequestType("TRD_BY_QUERY");

    private final String name;

    private TradeListRequestType(final String name) {
        this.name = name;
    }

    public static TradeListRequestType TRD_BY_QUERY() {
        return TRD_BY_QUERY;
    }

    @Override
    public String toString() {
        return name;
    }
}
