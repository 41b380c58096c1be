// Stand-in for the message library's SecurityListRequestType field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class SecurityListRequestType {

    private static final SecurityListRequestType SL_BY_QUERY = new SecurityListRequestType("SL_BY_QUERY");

    private final String name;

    private SecurityListRequestType(final String name) {
        this.name = name;
    }

    public static SecurityListRequestType SL_BY_QUERY() {
        return SL_BY_QUERY;
    }

    @Override
    public String toString() {
        return name;
    }
}
