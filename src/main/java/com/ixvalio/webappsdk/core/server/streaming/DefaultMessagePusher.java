/*
 * Routes incoming messages into per-user queues. Snapshots tied to an RFQ are wrapped as RFQ
 * objects, logon responses go to a logon queue drained by a dedicated thread pool, and any other
 * message with a target sub ID is queued for that user. The broadcast methods put one message into
 * several users' queues: either the connected users known to the session manager or a given list.
 */
package com.ixvalio.webappsdk.core.server.streaming;

import com.ixvalio.connect.MessageCracker;
import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.LogonResponse;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.messages.structures.User;
import com.ixvalio.util.STTPThreadFactory;
import com.ixvalio.webappsdk.core.server.session.SessionManager;
import com.ixvalio.webappsdk.core.shared.model.RFQ;

import java.util.Collection;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

public class DefaultMessagePusher extends MessageCracker implements InitializingBean, MessagePusher {

    private static Logger log = LoggerFactory.getLogger(DefaultMessagePusher.class);

    protected SessionManager sessionManager;
    private UserLogonMessageQueue userLogonMessageQueue;
    private MessageQueue userMessageQueue;
    private ThreadPoolExecutor logonExecutor;

    @Override
    protected void takeAction(Message message) {

        // Read once and used as the destination for both RFQ snapshots and generic messages.
        UserID targetSubID = message.getMessageRouting().getTargetSubID();

        // 59: MarketDataSnapshot
        if (message.getCodecType() == 59) {
            MarketDataSnapshot mds = (MarketDataSnapshot) message;
            // Snapshots without an RFQ ID are dropped here, not queued.
            if (mds.getRFQID() != null) {
                userMessageQueue.put(targetSubID, new RFQ(mds));
            }
            return;
        }
        // 84: LogonResponse
        if (message.getCodecType() == 84) {
            log.info(new StringBuilder("=> ").append(message).toString());

            LogonResponse logonResponse = (LogonResponse) message;
            // Keyed by logon request ID, and handled by the logon executor's workers rather than
            // on this thread.
            userLogonMessageQueue.execute(logonResponse, logonResponse.getLogonRequestID());
            return;
        }

        // Messages with no target sub ID are not delivered anywhere.
        if (targetSubID != null) {
            userMessageQueue.put(targetSubID, message);
        }
    }

    public void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void setUserMessageQueue(MessageQueue userMessageQueue) {
        this.userMessageQueue = userMessageQueue;
    }

    /**
     * Both setters must have run first; the logon queue needs the session manager, so it is built
     * here rather than at construction.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        if (sessionManager == null) {
            throw new IllegalArgumentException("'sessionManager' is required.");
        }
        if (userMessageQueue == null) {
            throw new IllegalArgumentException("'userMessageQueue' is required.");
        }

        userLogonMessageQueue = new UserLogonMessageQueue(sessionManager);

        // A fixed pool, with core and maximum size both equal to the processor count, that uses
        // the logon queue as its work queue.
        logonExecutor =
                new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(), Runtime.getRuntime().availableProcessors(), 0L,
                        TimeUnit.MILLISECONDS, userLogonMessageQueue, new STTPThreadFactory("LogonMessagePusher"));

        // Work put straight into the queue is taken only by workers already running, because
        // ThreadPoolExecutor creates core threads only for its own submissions; starting them all
        // up front lets them drain it.
        logonExecutor.prestartAllCoreThreads();
    }

    @Override
    public void broadcastMessage(Object message) {
        for (User user : sessionManager.getConnectedUsers()) {
            userMessageQueue.put(user.getUserID(), message);
        }
    }

    @Override
    public void broadcastMessage(Object message, Collection<UserID> userIDs) {
        for (UserID userID : userIDs) {
            userMessageQueue.put(userID, message);
        }
    }

}
