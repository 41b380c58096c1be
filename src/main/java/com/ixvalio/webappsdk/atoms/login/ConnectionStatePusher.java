package com.ixvalio.webappsdk.atoms.login;

import com.ponysdk.ui.server.basic.PPusher;
import com.ixvalio.st.common.clustering.ConnectionState;
import com.ixvalio.st.common.clustering.ConnectionStatusListener;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Server bean (a ConnectionStatusListener of the server Spring XML, so the connector tells it):
 * pushes each connection state change to the UI sessions that show a login page, whose atom then
 * shows the states again. Declare it after the SessionManager, which keeps the states the page
 * reads. The pusher of a closed UI session is dropped.
 */
public class ConnectionStatePusher implements ConnectionStatusListener {

    private static final Set<PPusher> pushers = ConcurrentHashMap.newKeySet();

    /**
     * Called by each login atom with the pusher of its UI session.
     */
    static void register(final PPusher pusher) {
        pushers.add(pusher);
    }

    @Override
    public void onConnectionStateChange(final ConnectionState connectionState) {
        pushers.removeIf(pusher -> pusher.getPusherState() == PPusher.PusherState.STOPPED);
        for (final PPusher pusher : pushers) {
            pusher.pushToClient(connectionState);
        }
    }
}
