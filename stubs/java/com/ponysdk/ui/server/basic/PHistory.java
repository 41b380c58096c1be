// Stand-in for the UI framework's history of a UI session: the current token and the listeners told when it changes.
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.tools.ListenerCollection;

public class PHistory {

    public interface HistoryListener {

        void onHistoryChanged(String token);
    }

    private final ListenerCollection<HistoryListener> listeners = new ListenerCollection<>();
    private String token;

    public String getToken() {
        return token;
    }

    public void addHistoryListener(final HistoryListener listener) {
        listeners.register(listener);
    }

    public void newItem(final String token) {
        newItem(token, true);
    }

    /**
     * Makes the token current; when asked to fire events and the token changed, the listeners are told.
     */
    public void newItem(final String token, final boolean fireEvents) {
        final boolean changed = token == null ? this.token != null : !token.equals(this.token);
        this.token = token;
        if (fireEvents && changed) {
            for (final HistoryListener listener : listeners) {
                listener.onHistoryChanged(token);
            }
        }
    }
}
