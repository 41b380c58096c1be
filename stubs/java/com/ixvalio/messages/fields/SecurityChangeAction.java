// Stand-in for the message library's SecurityChangeAction field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class SecurityChangeAction {

    private static final SecurityChangeAction DELETE = new SecurityChangeAction("DELETE");

    private final String name;

    private SecurityChangeAction(final String name) {
        this.name = name;
    }

    public static SecurityChangeAction DELETE() {
        return DELETE;
    }

    @Override
    public String toString() {
        return name;
    }
}
