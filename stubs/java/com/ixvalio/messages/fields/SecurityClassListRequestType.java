// Stand-in for the message library's SecurityClassListRequestType field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class SecurityClassListRequestType {

    private static final SecurityClassListRequestType SCL_BY_QUERY = new SecurityClassListRequestType("SCL_BY_QUERY");

    private final String name;

    private SecurityClassListRequestType(final String name) {
        this.name = name;
    }

    public static SecurityClassListRequestType SCL_BY_QUERY() {
        return SCL_BY_QUERY;
    }

    @Override
    public String toString() {
        return name;
    }
}
