// Stand-in for the message library's RFQStatus field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class RFQStatus {

    private static final RFQStatus NEW = new RFQStatus("NEW", '1');
    private static final RFQStatus EXECUTED_OTHER = new RFQStatus("EXECUTED_OTHER", '5');
    private static final RFQStatus CANCELED = new RFQStatus("CANCELED", '9');
    private static final RFQStatus DISCARDED = new RFQStatus("DISCARDED", 'D');
    private static final RFQStatus EXECUTED_ME = new RFQStatus("EXECUTED_ME", 'F');

    private final String name;
    private final char value;

    private RFQStatus(final String name, final char value) {
        this.name = name;
        this.value = value;
    }

    public static RFQStatus NEW() {
        return NEW;
    }

    public static RFQStatus EXECUTED_OTHER() {
        return EXECUTED_OTHER;
    }

    public static RFQStatus CANCELED() {
        return CANCELED;
    }

    public static RFQStatus DISCARDED() {
        return DISCARDED;
    }

    public static RFQStatus EXECUTED_ME() {
        return EXECUTED_ME;
    }

    public char getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name;
    }
}
