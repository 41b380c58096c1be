/*
 * Buffers outgoing messages per user and pushes them in periodic batches to every started UI
 * context of that user. doFilter is the entry point from the message filter chain: logon responses
 * go to a dedicated queue that logonExecutor drains, and other messages with a target sub ID are
 * stacked in the user's UserData before the chain continues. broadcastMessage stacks arbitrary
 * objects the same way. The first stacked message for a user schedules that user's SendingTask at
 * a fixed delay; each run drains the pending data under the user's lock and pushes it outside the
 * lock. afterPropertiesSet must run before any message is stacked, since it creates both executors
 * and the logon queue.
 */
package com.ixvalio.webappsdk.core.server.streaming;

import com.ponysdk.core.UIContext;
import com.ponysdk.ui.server.basic.PPusher;
import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.SecurityID;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.LogonResponse;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.messages.structures.User;
import com.ixvalio.monitoring.DataMonitor;
import com.ixvalio.monitoring.LatencyMonitor;
import com.ixvalio.monitoring.Monitor;
import com.ixvalio.util.STTPThreadFactory;
import com.ixvalio.webappsdk.core.server.filter.MessageFilter;
import com.ixvalio.webappsdk.core.server.filter.MessageFilterChain;
import com.ixvalio.webappsdk.core.server.session.SessionListener;
import com.ixvalio.webappsdk.core.server.session.SessionManager;
import com.ixvalio.webappsdk.core.shared.filter.Filter;
import com.ixvalio.webappsdk.services.security.SecurityService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stack message and push them to client when possible
 * 
 * 
 */
public class StackingMessagePusher implements InitializingBean, DisposableBean, SessionListener, MessagePusher, MessageFilter {
    protected static final Logger log = LoggerFactory.getLogger(StackingMessagePusher.class);

    /**
     * Started and stopped once around each batch push, so one batch sent to two contexts gives two
     * samples.
     */
    protected static final LatencyMonitor latencyMonitor = Monitor.getLatencyMonitor("PushingLatency");
    /**
     * Incremented by the batch size for each context the batch goes to; a batch of 5 sent to 3
     * contexts adds 15.
     */
    protected static final DataMonitor dataMonitor = Monitor.getDataMonitor("PushingMessageNumber");

    /**
     * Supplies the user's UI contexts and tells mayStop whether the user is still bound.
     */
    @Autowired(required = true)
    protected SessionManager sessionManager;
    /**
     * Source of the current security definition attached to each snapshot just before sending.
     */
    @Autowired(required = true)
    protected SecurityService securityService;
    /**
     * Optional; when absent every snapshot is stacked, otherwise only snapshots it accepts.
     */
    @Autowired(required = false)
    private Filter<MarketDataSnapshot> marketDataSnapshotFilter;

    /**
     * One entry per user, created on demand by ensureData and removed by destroy; a later message
     * for a removed user starts a fresh entry.
     */
    protected final ConcurrentHashMap<UserID, UserData> dataByUserID = new ConcurrentHashMap<>();
    /**
     * Read only in afterPropertiesSet, so setPoolSize changes the thread count only if called
     * before it.
     */
    private int poolSize = 100;
    private ScheduledThreadPoolExecutor executor;
    /**
     * Initial delay and delay between runs of each user's task, in milliseconds; it is read when a
     * task is first scheduled, so a later change affects only tasks scheduled afterwards.
     */
    private long smoothingDelay;
    /**
     * Holds logon responses keyed by logon request ID and also serves as the work queue of
     * logonExecutor.
     */
    private UserLogonMessageQueue userLogonMessageQueue;
    private ThreadPoolExecutor logonExecutor;

    /**
     * Pending state of one user: snapshots and other messages, both guarded by lock, plus the one
     * repeating task that drains them.
     */
    protected class UserData {

        protected final UserID userID;

        protected final SendingTask task;

        protected final Lock lock = new ReentrantLock();

        /**
         * Non-snapshot messages in arrival order; in a batch they follow all snapshots.
         */
        protected final List<Object> messages = new ArrayList<>();

        /**
         * Latest accepted snapshot per security; a second snapshot for the same security before a
         * send replaces the first, so only the newest goes out.
         */
        protected final Map<SecurityID, MarketDataSnapshot> mds = new HashMap<>();

        public UserData(final UserID userID) {
            this.userID = userID;
            this.task = new SendingTask(this);
        }

    }

    /**
     * Repeating job for one user; it keeps running while there is nothing to send and counts those
     * empty runs to decide when to drop the user.
     */
    protected class SendingTask implements Runnable {

        /**
         * Checked at the start of each run, so a run that starts after cancel does nothing.
         */
        private boolean cancelled = false;
        /**
         * Consecutive runs that found nothing to send; any non-empty run resets it.
         */
        private int emptyAttempt = 0;
        private ScheduledFuture<?> future;
        private final UserData userData;

        public SendingTask(final UserData userData) {
            this.userData = userData;
        }

        @Override
        public void run() {
            // Every throwable is caught, because an exception escaping run would stop
            // scheduleWithFixedDelay from ever running this task again.
            try {
                if (cancelled) {
                    return;
                }
                List<Object> messages = null;
                userData.lock.lock();
                try {
                    if (userData.mds.isEmpty() && userData.messages.isEmpty()) {
                        mayStop();
                        return;
                    }
                    emptyAttempt = 0;
                    messages = new ArrayList<>();
                    // Each snapshot gets the current definition from securityService; if none is
                    // found it is sent with the definition it arrived with.
                    for (final MarketDataSnapshot m : userData.mds.values()) {
                        final SecurityID securityID = m.getSecurityDefinition().getSecurityID();
                        final SecurityDefinition securityDefinition = securityService.getSecurityDefinition(securityID);
                        if (securityDefinition != null) {
                            m.setSecurityDefinition(securityDefinition);
                        } else {
                            System.err.println("no seddeef #" + securityID);
                        }
                        messages.add(m);
                    }
                    messages.addAll(userData.messages);
                    // Clearing before unlocking means anything stacked after the lock is released
                    // goes into the next run's batch.
                    userData.mds.clear();
                    userData.messages.clear();
                } finally {
                    userData.lock.unlock();
                }
                // The same batch list goes to every started UI context of the user, even after a
                // failed push to another. Contexts whose pusher is not started get nothing, and the
                // batch is not kept for them.
                for (final UIContext uiContext : sessionManager.getUIContext(userData.userID)) {
                    if (uiContext.getPusher().getPusherState() != PPusher.PusherState.STARTED) {
                        continue;
                    }
                    dataMonitor.increment(messages.size());
                    latencyMonitor.start();
                    try {
                        uiContext.getPusher().pushBatchToClient(messages);
                    } catch (final Throwable e) {
                        log.error("", e);
                    } finally {
                        latencyMonitor.stop();
                    }
                }
            } catch (final Throwable e) {
                log.error("", e);
            }
        }

        /**
         * On the 21st consecutive empty run (about 2.1 s idle with a 100 ms delay) the count
         * resets and, if the user is no longer bound, the user's data is removed and this task
         * cancelled; a bound user just starts counting again.
         */
        private void mayStop() {
            emptyAttempt++;
            if (emptyAttempt > 20) {
                emptyAttempt = 0;
                if (!sessionManager.isUserBound(userData.userID)) {
                    destroy(userData.userID);
                }
            }
        }

        public void setFuture(final ScheduledFuture<?> future) {
            this.future = future;
        }

        /**
         * cancel(false) does not interrupt a run in progress; that run finishes and no later run
         * starts.
         */
        public void cancel() {
            this.cancelled = true;
            if (this.future != null) {
                this.future.cancel(false);
            }
        }

        public ScheduledFuture<?> getFuture() {
            return future;
        }
    }

    @Override
    public void doFilter(final Message message, final MessageFilterChain chain) {
        // A non-logon message without a target sub ID is neither stacked nor passed down the
        // chain.
        final UserID targetSubID = message.getMessageRouting().getTargetSubID();
        // 84: logon response
        if (message.getCodecType() == 84) {
            log.info("Processing logon response => {}", message);
            final LogonResponse logonResponse = (LogonResponse) message;
            // The response bypasses per-user batching and the smoothing delay; it is keyed by its
            // logon request ID.
            userLogonMessageQueue.execute(logonResponse, logonResponse.getLogonRequestID());
            chain.doFilter(message);
            return;
        }
        if (targetSubID != null) {
            stackMessage(targetSubID, message);
            chain.doFilter(message);
        }
    }

    /**
     * Adds one routed message to the user's pending data under the user's lock, scheduling the
     * user's task first if none is scheduled yet.
     */
    protected void stackMessage(final UserID userID, final Message message) {
        final UserData userData = ensureData(userID);
        userData.lock.lock();
        try {
            scheduleTaskIfRequired(userData);
            // 59: market data snapshot
            if (message.getCodecType() == 59) {
                final MarketDataSnapshot mds = (MarketDataSnapshot) message;
                // Best bid and offer are taken as the first entry of each side; an empty side
                // leaves that best value as it was.
                if (!mds.getBidEntries().isEmpty()) {
                    mds.setBestAggregatedBid(mds.getBidEntries().get(0));
                }
                if (!mds.getOfferEntries().isEmpty()) {
                    mds.setBestAggregatedOffer(mds.getOfferEntries().get(0));
                }
                if (marketDataSnapshotFilter == null || marketDataSnapshotFilter.accept(mds)) {
                    userData.mds.put(mds.getSecurityDefinition().getSecurityID(), mds);
                }
            } else {
                userData.messages.add(message);
            }
        } finally {
            userData.lock.unlock();
        }
    }

    /**
     * Broadcast objects always arrive here because their static type is Object, so they are never
     * handled as snapshots.
     */
    protected void stackMessage(final UserID userID, final Object message) {
        final UserData userData = ensureData(userID);
        userData.lock.lock();
        try {
            scheduleTaskIfRequired(userData);
            userData.messages.add(message);
        } finally {
            userData.lock.unlock();
        }
    }

    /**
     * Called only under the user's lock, so two threads cannot both schedule a task for the same
     * UserData; the future is never cleared, so each UserData is scheduled at most once.
     */
    private void scheduleTaskIfRequired(final UserData userData) {
        if (userData.task.getFuture() != null) {
            return; // task already scheduled
        }
        final ScheduledFuture<?> future = executor.scheduleWithFixedDelay(userData.task, smoothingDelay, smoothingDelay, TimeUnit.MILLISECONDS);
        userData.task.setFuture(future);
    }

    /**
     * putIfAbsent settles a race between two threads creating data for one user: the loser drops
     * its new UserData and uses the winner's, keeping one task per user.
     */
    private UserData ensureData(final UserID userID) {
        UserData data = dataByUserID.get(userID);
        if (data != null) {
            return data;
        }

        data = new UserData(userID);
        final UserData previousData = dataByUserID.putIfAbsent(userID, data);
        if (previousData == null) {
            return data;
        }
        return previousData;
    }

    @Override
    public void onSessionCreated(final User user) {
    }

    /**
     * Removing the entry first means a later message for the user builds fresh data and a new
     * task; purge drops the cancelled future from the scheduler's queue.
     */
    protected void destroy(final UserID userID) {
        final UserData userData = dataByUserID.remove(userID);
        if (userData != null) {
            userData.task.cancel();
            executor.purge();
        }
    }

    @Override
    public void onSessionDestroyed(final User user) {
        destroy(user.getUserID());
    }

    public void setSmoothingDelay(final long smoothingDelay) { this.smoothingDelay = smoothingDelay; }

    public void setPoolSize(final int poolSize) {
        this.poolSize = poolSize;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        userLogonMessageQueue = new UserLogonMessageQueue(sessionManager);
        logonExecutor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(), Runtime.getRuntime().availableProcessors(), 0L, TimeUnit.MILLISECONDS,
                userLogonMessageQueue, new STTPThreadFactory("LogonMessagePusher"));
        logonExecutor.prestartAllCoreThreads();
        executor = new ScheduledThreadPoolExecutor(poolSize, new STTPThreadFactory("StackingMessagePusher"));
    }

    @Override
    public void destroy() {
        logonExecutor.shutdown();
        executor.shutdown();
    }

    @Override
    public void broadcastMessage(final Object message) {
        for (final User user : sessionManager.getConnectedUsers()) {
            stackMessage(user.getUserID(), message);
        }
    }

    @Override
    public void broadcastMessage(final Object message, final Collection<UserID> userIDs) {
        for (final UserID userID : userIDs) {
            stackMessage(userID, message);
        }
    }
}
