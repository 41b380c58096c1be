// Stand-in for the message library's ConflationType field: shared instances, compared with ==.
package com.ixvalio.messages.fields;

public final class ConflationType {

    private static final ConflationType DEFAULT = new ConflationType("DEFAULT");

    private final String name;

    private ConflationType(final String name) {
        this.name = name;
    }

    public static ConflationType DEFAULT() {
        return DEFAULT;
    }

    @Override
    public String toString() {
        return name;
    }
}
