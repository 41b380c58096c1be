// Stand-in for the message library's TradingSessionChangeAction field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class TradingSessionChangeAction {

    private static final TradingSessionChangeAction DELETE = new TradingSessionChangeAction("DELETE");

    private final String name;

    private TradingSessionChangeAction(final String name) {
        this.name = name;
    }

    public static TradingSessionChangeAction DELETE() {
        return DELETE;
    }

    @Override
    public String toString() {
        return name;
    }
}
