// Stand-in for the message library's Status field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class Status {

    private static final Status OK = new Status("OK");
    private static final Status KO = new Status("KO");

    private final String name;

    private Status(final String name) {
        this.name = name;
    }

    public static Status OK() {
        return OK;
    }

    public static Status KO() {
        return KO;
    }

    @Override
    public String toString() {
        return name;
    }
}
