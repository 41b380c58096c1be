/*
 * Pushes single messages to a user's UI contexts, with no batching or delay. put hands the message
 * to the inherited queue keyed by user ID, and the pool built in afterPropertiesSet takes its work
 * from this queue. process drops messages for unbound users and pushes to each started context.
 */
package com.ixvalio.webappsdk.core.server.streaming;

import com.ponysdk.core.UIContext;
import com.ponysdk.ui.server.basic.PPusher;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.util.STTPThreadFactory;
import com.ixvalio.util.concurrent.queue.MultiSessionsBlockingQueue;
import com.ixvalio.webappsdk.core.server.session.SessionManager;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.InitializingBean;

public class UserMessageQueue extends MultiSessionsBlockingQueue<UserID, Object> implements MessageQueue, InitializingBean {

    private SessionManager sessionManager;
    private ThreadPoolExecutor executor;

    @Override
    protected void process(final Object message, final UserID userID) {

        // Messages for an unbound user are discarded, not held until the user binds.
        if (!sessionManager.isUserBound(userID)) return;

        if (log.isDebugEnabled()) {
            log.debug("=> " + message);
        }

        for (final UIContext uiContext : sessionManager.getUIContext(userID)) {
            if (log.isDebugEnabled()) {
                log.debug("Pushing to #" + uiContext);
            }
            // Each context has its own try, so one failing pusher doesn't stop delivery to the
            // user's other contexts.
            try {
                if (uiContext.getPusher().getPusherState() != PPusher.PusherState.STARTED) {
                    continue;
                }
                uiContext.getPusher().pushToClient(message);
            } catch (final Throwable throwable) {
                log.error("Cannot flush message on the session #" + uiContext.getSession().getId(), throwable);
            }
        }
    }

    @Override
    public void put(final UserID target, final Object message) {
        execute(message, target);
    }

    public void setSessionManager(final SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        if (sessionManager == null) {
            throw new IllegalArgumentException("'sessionManager' is required.");
        }
        // Core and maximum size are both the processor count, with this queue as the work queue.
        executor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(), Runtime.getRuntime().availableProcessors(), 0L, TimeUnit.MILLISECONDS, this,
                new STTPThreadFactory("UserMessageQueue")
                                         );
        // Threads are started here because nothing goes through the pool's own execute, which is
        // what would otherwise create them.
        executor.prestartAllCoreThreads();
    }
}
