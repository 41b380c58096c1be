// Stand-in for the message library's PartyListRequestType field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class PartyListRequestType {

    private static final PartyListRequestType USR_BY_QUERY = new PartyListRequestType("USR_BY_QUERY");

    private final String name;

    private PartyListRequestType(final String name) {
        this.name = name;
    }

    public static PartyListRequestType USR_BY_QUERY() {
        return USR_BY_QUERY;
    }

    @Override
    public String toString() {
        return name;
    }
}
