/*
 * Declares a service that reports cluster connection states and offers an unregister call that
 * takes no argument.
 */
package com.ixvalio.webappsdk.services.connection;

import com.ponysdk.core.service.PonyService;
import com.ixvalio.st.common.clustering.ConnectionState;

import java.util.Collection;

public interface ConnectionService extends PonyService {

    Collection<ConnectionState> getConnectionStates();

    void unregister();
}
