// Stand-in for the message library's TradingSessionListRequestType field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class TradingSessionListRequestType {

    private static final TradingSessionListRequestType TSL_BY_QUERY = new TradingSessionListRequestType("TSL_BY_QUERY");

    private final String name;

    private TradingSessionListRequestType(final String name) {
        this.name = name;
    }

    public static TradingSessionListRequestType TSL_BY_QUERY() {
        return TSL_BY_QUERY;
    }

    @Override
    public String toString() {
        return name;
    }
}
