/*
 * Pushes each logon response to every UI context that the session manager links to its logon
 * request ID; StackingMessagePusher feeds it and uses it as the work queue of its logon executor.
 */
package com.ixvalio.webappsdk.core.server.streaming;

import com.ponysdk.core.UIContext;
import com.ponysdk.ui.server.basic.PPusher;
import com.ixvalio.messages.fields.LogonRequestID;
import com.ixvalio.messages.structures.LogonResponse;
import com.ixvalio.util.concurrent.queue.MultiSessionsBlockingQueue;
import com.ixvalio.webappsdk.core.server.session.SessionManager;

public class UserLogonMessageQueue extends MultiSessionsBlockingQueue<LogonRequestID, LogonResponse> {
    private final SessionManager sessionManager;

    public UserLogonMessageQueue(final SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Contexts whose pusher is not started are skipped, and the response is not kept for them.
     */
    @Override
    protected void process(final LogonResponse message, final LogonRequestID logonRequestID) {
        for (final UIContext uiContext : sessionManager.getUIContext(logonRequestID)) {
            if (uiContext.getPusher().getPusherState() != PPusher.PusherState.STARTED) {
                continue;
            }
            uiContext.getPusher().pushToClient(message);
        }
    }
}
