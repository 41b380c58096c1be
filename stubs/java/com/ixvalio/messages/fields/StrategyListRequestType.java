// Stand-in for the message library's StrategyListRequestType field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class StrategyListRequestType {

    private static final StrategyListRequestType STR_BY_QUERY = new StrategyListRequestType("STR_BY_QUERY");

    private final String name;

    private StrategyListRequestType(final String name) {
        this.name = name;
    }

    public static StrategyListRequestType STR_BY_QUERY() {
        return STR_BY_QUERY;
    }

    @Override
    public String toString() {
        return name;
    }
}
