/*
 * Accepts a message to be delivered to one user, by ID.
 */
package com.ixvalio.webappsdk.core.server.streaming;

import com.ixvalio.messages.fields.UserID;

public interface MessageQueue {

    public void put(UserID userID, Object message);

}
