// Stand-in for the UI framework's client loop of the current thread: listeners added during the loop are told once
// when it ends (UIContext.execute ends it).
package com.ponysdk.core.stm;

import java.util.ArrayList;
import java.util.List;

public class Txn {

    private static final ThreadLocal<Txn> current = ThreadLocal.withInitial(Txn::new);

    private final List<ClientLoopListener> listeners = new ArrayList<>();

    public static Txn get() {
        return current.get();
    }

    public void addClientLoopListener(final ClientLoopListener listener) {
        listeners.add(listener);
    }

    /**
     * Ends the loop: each listener is told once, including those added while the others are told.
     */
    public void commit() {
        while (!listeners.isEmpty()) {
            final List<ClientLoopListener> ending = new ArrayList<>(listeners);
            listeners.clear();
            for (final ClientLoopListener listener : ending) {
                listener.onLoopEnd();
            }
        }
    }
}
