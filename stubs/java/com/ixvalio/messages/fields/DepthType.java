// Stand-in for the message library's DepthType field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class DepthType {

    private static final DepthType BOOK = new DepthType("BOOK");
    private static final DepthType VWAP = new DepthType("VWAP");

    private final String name;

    private DepthType(final String name) {
        this.name = name;
    }

    public static DepthType BOOK() {
        return BOOK;
    }

    public static DepthType VWAP() {
        return VWAP;
    }

    @Override
    public String toString() {
        return name;
    }
}
