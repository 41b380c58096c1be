// Stand-in for the message library's OrdStatus field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class OrdStatus {

    private static final OrdStatus NEW = new OrdStatus("NEW", '0');
    private static final OrdStatus PARTIALLY_FILLED = new OrdStatus("PARTIALLY_FILLED", '1');
    private static final OrdStatus FILLED = new OrdStatus("FILLED", '2');
    private static final OrdStatus CANCELED = new OrdStatus("CANCELED", '4');
    private static final OrdStatus SUSPENDED = new OrdStatus("SUSPENDED", '9');
    private static final OrdStatus EXPIRED = new OrdStatus("EXPIRED", 'C');

    private final String name;
    private final char value;

    private OrdStatus(final String name, final char value) {
        this.name = name;
        this.value = value;
    }

    public static OrdStatus NEW() {
        return NEW;
    }

    public static OrdStatus PARTIALLY_FILLED() {
        return PARTIALLY_FILLED;
    }

    public static OrdStatus FILLED() {
        return FILLED;
    }

    public static OrdStatus CANCELED() {
        return CANCELED;
    }

    public static OrdStatus SUSPENDED() {
        return SUSPENDED;
    }

    public static OrdStatus EXPIRED() {
        return EXPIRED;
    }

    public char getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name;
    }
}
