// Stand-in for the UI framework's listener collection: a collection of listeners that may be iterated while listeners are added or removed.
package com.ponysdk.core.tools;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerCollection<T> extends CopyOnWriteArrayList<T> {

    private static final long serialVersionUID = 1L;

    public void register(final T listener) {
        add(listener);
    }

    public void unregister(final T listener) {
        remove(listener);
    }
}
