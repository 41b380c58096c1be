// Stand-in for the message library's OrderListRequestType field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class OrderListRequestType {

    private static final OrderListRequestType ORD_BY_QUERY = new OrderListRequestType("ORD_BY_QUERY");

    private final String name;

    private OrderListRequestType(final String name) {
        this.name = name;
    }

    public static OrderListRequestType ORD_BY_QUERY() {
        return ORD_BY_QUERY;
    }

    @Override
    public String toString() {
        return name;
    }
}
