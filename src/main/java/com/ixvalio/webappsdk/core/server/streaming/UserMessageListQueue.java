/*
 * Collects messages per user and pushes them as one batch a smoothing delay after the batch's
 * first message. put adds a message under the user's lock and, when the user has no pending list,
 * creates one and schedules a one-shot UserTask. That task takes the whole list under the same
 * lock and pushes it to each started UI context outside the lock. If pushing throws, the list is
 * merged back ahead of newer messages and a new task is scheduled. Session destruction drops the
 * user's pending messages and lock.
 */
package com.ixvalio.webappsdk.core.server.streaming;

import com.ponysdk.core.UIContext;
import com.ponysdk.ui.server.basic.PPusher;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.User;
import com.ixvalio.monitoring.DataMonitor;
import com.ixvalio.monitoring.LatencyMonitor;
import com.ixvalio.monitoring.Monitor;
import com.ixvalio.util.STTPThreadFactory;
import com.ixvalio.webappsdk.core.server.session.SessionListener;
import com.ixvalio.webappsdk.core.server.session.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

public class UserMessageListQueue implements InitializingBean, SessionListener, MessageQueue {
    protected static Logger log = LoggerFactory.getLogger(UserMessageListQueue.class);
    protected static final LatencyMonitor latencyMonitor = Monitor.getLatencyMonitor("PushingLatency");
    protected static final DataMonitor dataMonitor = Monitor.getDataMonitor("PushingMessageNumber");
    protected final ScheduledExecutorService executor = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors(), new STTPThreadFactory("UserMessageListQueue"));
    /**
     * One lock per user, shared by put and that user's task so creating and taking the list never
     * interleave.
     */
    protected final ConcurrentHashMap<UserID, Lock> userLock = new ConcurrentHashMap<>();
    /**
     * An entry means a task is pending for the user; no entry means the next put creates a list
     * and schedules a task.
     */
    protected final Map<UserID, List<Object>> messagesByUser = new ConcurrentHashMap<>();
    protected SessionManager sessionManager;
    protected long smoothingDelay = 250;

    @Override
    public void put(final UserID target, final Object message) {
        final Lock lock = ensureLock(target);
        lock.lock();
        try {
            List<Object> messages = messagesByUser.get(target);
            if (messages == null) {
                messages = new ArrayList<>();
                messagesByUser.put(target, messages);
                executor.schedule(new UserTask(target, lock), smoothingDelay, TimeUnit.MILLISECONDS);
            }
            messages.add(message);
        } finally {
            lock.unlock();
        }
    }

    /**
     * putIfAbsent makes racing threads end up with the same lock for a user.
     */
    private Lock ensureLock(final UserID userID) {
        Lock lock = userLock.get(userID);
        if (lock != null) {
            return lock;
        }

        lock = new ReentrantLock();
        final Lock previousLock = userLock.putIfAbsent(userID, lock);
        if (previousLock == null) {
            return lock;
        }
        return previousLock;
    }

    /**
     * Uses the lock it was scheduled with rather than looking it up again.
     */
    private class UserTask implements Runnable {

        private final UserID userID;
        private final Lock lock;

        public UserTask(final UserID userID, final Lock lock) {
            this.userID = userID;
            this.lock = lock;
        }

        @Override
        public void run() {
            List<Object> messages = null;
            try {
                // An unbound user's pending list is dropped unsent and nothing is rescheduled.
                if (!sessionManager.isUserBound(userID)) {
                    messagesByUser.remove(userID);
                    return;
                }
                lock.lock();
                try {
                    // Removing the list makes the next put start a new list and schedule a new
                    // task, so messages put during the push go out in a later batch.
                    messages = messagesByUser.remove(userID);
                } finally {
                    lock.unlock();
                }

                if (messages == null || messages.isEmpty()) {
                    return;
                }

                for (final UIContext uiContext : sessionManager.getUIContext(userID)) {
                    if (uiContext.getPusher().getPusherState() != PPusher.PusherState.STARTED) {
                        continue;
                    }
                    dataMonitor.increment(messages.size());
                    latencyMonitor.start();
                    try {
                        uiContext.getPusher().pushBatchToClient(messages);
                    } finally {
                        latencyMonitor.stop();
                    }
                }
            } catch (final Throwable e) {
                log.error("Fail to send data to client #" + userID + ". Re-scheduling task", e);
                if (messages != null) {
                    // The batch goes back, before any message put since, for the rescheduled task.
                    lock.lock();
                    try {
                        // The function runs only if messages were put since; the failed batch then
                        // absorbs them and replaces the entry, otherwise the batch becomes the
                        // entry as it is.
                        messagesByUser.merge(userID, messages, (newer, older) -> {
                            older.addAll(newer);
                            return older;
                        });
                    } finally {
                        lock.unlock();
                    }
                }
                // Rescheduled even when no batch was taken, for example when the session manager
                // threw; the new task sends whatever has gathered by then.
                executor.schedule(new UserTask(userID, lock), smoothingDelay, TimeUnit.MILLISECONDS);
            }
        }

    }

    /**
     * Affects only tasks scheduled after the call.
     */
    public void setSmoothingDelay(final long smoothingDelay) { this.smoothingDelay = smoothingDelay; }

    public void setSessionManager(final SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        if (sessionManager == null) {
            throw new IllegalArgumentException("'sessionManager' is required.");
        }
    }

    @Override
    public void onSessionCreated(final User user) {
    }

    @Override
    public void onSessionDestroyed(final User user) {
        messagesByUser.remove(user.getUserID());
        userLock.remove(user.getUserID());
    }
}
