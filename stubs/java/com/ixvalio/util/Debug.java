// Stand-in for the engine library's log texts (used by generated message dispatchers).
package com.ixvalio.util;

public final class Debug {

    public static final String LISTENER_EXCEPTION = "An exception occured in a listener.";

    private Debug() {
    }
}
