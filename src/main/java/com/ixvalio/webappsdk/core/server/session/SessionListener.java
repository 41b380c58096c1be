/*
 * Callback for a user's session being bound and finally released.
 */
package com.ixvalio.webappsdk.core.server.session;

import com.ixvalio.messages.structures.User;

public interface SessionListener {

    void onSessionCreated(User user);

    void onSessionDestroyed(User user);

}
