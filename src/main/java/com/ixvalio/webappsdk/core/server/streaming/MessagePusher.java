/*
 * Sends one message to every connected user or to a given set of users.
 */
package com.ixvalio.webappsdk.core.server.streaming;

import com.ixvalio.messages.fields.UserID;

import java.util.Collection;

public interface MessagePusher {

    public void broadcastMessage(Object message);

    public void broadcastMessage(Object message, Collection<UserID> userIDs);

}
