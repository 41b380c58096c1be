/*
 * Implements the connection service by passing both calls on to a SessionManager. That manager has
 * to be injected through the setter before either method runs. Unregister passes the current UI
 * context.
 */
package com.ixvalio.webappsdk.services.connection;

import com.ponysdk.core.UIContext;
import com.ixvalio.st.common.clustering.ConnectionState;
import com.ixvalio.webappsdk.core.server.session.SessionManager;

import java.util.Collection;

public class DefaultConnectionCache implements ConnectionService {

    private SessionManager sessionManager;

    @Override
    public Collection<ConnectionState> getConnectionStates() {
        return sessionManager.getConnectionStates();
    }

    @Override
    public void unregister() {
        sessionManager.unregister(UIContext.get());
    }

    public void setSessionManager(final SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }
}
