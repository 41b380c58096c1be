// Stand-in for the message library's MDRequestType field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class MDRequestType {

    private static final MDRequestType MDR = new MDRequestType("MDR");
    private static final MDRequestType CMDR = new MDRequestType("CMDR");

    private final String name;

    private MDRequestType(final String name) {
        this.name = name;
    }

    public static MDRequestType MDR() {
        return MDR;
    }

    public static MDRequestType CMDR() {
        return CMDR;
    }

    @Override
    public String toString() {
        return name;
    }
}
