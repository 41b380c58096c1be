/*
 * Coalesces market data snapshots per user, so each user gets at most one batch per smoothing
 * delay. The first snapshot of a window creates the user's map, keyed by security, and schedules a
 * UserTask; later snapshots overwrite the entry for their security. The task takes the map and
 * pushes its values through every started pusher of the user's UI contexts. Matching market data
 * reports drop a security's pending snapshot, and a destroyed session discards the user's buffer
 * and lock.
 */
package com.ixvalio.webappsdk.core.server.streaming;

import com.ponysdk.core.UIContext;
import com.ponysdk.ui.server.basic.PPusher;
import com.ixvalio.connect.aop.annotation.OnMarketDataReport;
import com.ixvalio.messages.fields.MDRequestType;
import com.ixvalio.messages.fields.SecurityID;
import com.ixvalio.messages.fields.Status;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.MarketDataReport;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.messages.structures.User;
import com.ixvalio.monitoring.DataMonitor;
import com.ixvalio.monitoring.LatencyMonitor;
import com.ixvalio.monitoring.Monitor;
import com.ixvalio.webappsdk.core.server.session.SessionListener;
import com.ixvalio.webappsdk.core.server.session.SessionManager;
import com.ixvalio.webappsdk.services.cache.SecurityCache;

import java.util.ArrayList;
import java.util.HashMap;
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

public class MDSSmoother implements InitializingBean, SessionListener {

    protected static Logger log = LoggerFactory.getLogger(MDSSmoother.class);
    protected static final LatencyMonitor latencyMonitor = Monitor.getLatencyMonitor("PushingMarketDataLatency");
    protected static final DataMonitor dataMonitor = Monitor.getDataMonitor("PushingMarketDataNumber");

    /**
     * Runs the delayed per-user flush tasks, one thread per processor.
     */
    protected final ScheduledExecutorService executor = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors());

    /**
     * One lock per user, shared by the snapshot producers and that user's flush task.
     */
    protected final ConcurrentHashMap<UserID, Lock> userLock = new ConcurrentHashMap<UserID, Lock>();
    /**
     * An entry exists for a user only while a flush is pending; when it is missing,
     * sendMarketDataSnapshot starts a new window.
     */
    protected final Map<UserID, Map<SecurityID, MarketDataSnapshot>> mds = new ConcurrentHashMap<UserID, Map<SecurityID, MarketDataSnapshot>>();

    protected SecurityCache securityCache;
    protected SessionManager sessionManager;

    /**
     * In milliseconds; a change applies only to tasks scheduled after it.
     */
    protected long smoothingDelay = 250;

    @OnMarketDataReport
    public void onMarketDataReport(MarketDataReport message) {
        // Only reports of request type CMDR with OK status clear anything.
        if (message.getRequestType() != MDRequestType.CMDR()) return;
        if (message.getStatus() != Status.OK()) return;

        UserID userID = message.getMessageRouting().getTargetSubID();
        Lock lock = ensureLock(userID);
        lock.lock();
        try {
            Map<SecurityID, MarketDataSnapshot> userMDS = mds.get(userID);
            // With no pending window there is nothing to cancel.
            if (userMDS == null) return;

            userMDS.remove(message.getSecurityDefinition().getSecurityID());
        } finally {
            lock.unlock();
        }
    }

    public void sendMarketDataSnapshot(MarketDataSnapshot message) {
        if (message.getRFQID() != null) return; // avoid RFQ

        UserID userID = message.getMessageRouting().getTargetSubID();
        Lock lock = ensureLock(userID);
        lock.lock();
        try {
            Map<SecurityID, MarketDataSnapshot> userMDS = mds.get(userID);
            // Example with the default 250 ms: snapshots for A at 0, A at 100 and B at 200 ms
            // share one map, and the task at about 250 ms pushes two of them, the later A and B.
            if (userMDS == null) {
                userMDS = new HashMap<SecurityID, MarketDataSnapshot>();
                mds.put(userID, userMDS);
                executor.schedule(new UserTask(userID, lock), smoothingDelay, TimeUnit.MILLISECONDS);
            }

            // The first entry on each side becomes the best aggregated price; an empty side leaves
            // it unset.
            if (message.getBidEntryCount() > 0) message.setBestAggregatedBid(message.getBidEntries().get(0));
            if (message.getOfferEntryCount() > 0) message.setBestAggregatedOffer(message.getOfferEntries().get(0));

            // A snapshot without a security definition still opens a window but stores nothing, so
            // the task later finds an empty map and returns.
            if (message.getSecurityDefinition() != null) {
                userMDS.put(message.getSecurityDefinition().getSecurityID(), message);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Two threads racing here may both create a lock, but putIfAbsent keeps only the first and the
     * loser returns that one, so all callers for a user share a single lock.
     */
    private Lock ensureLock(UserID userID) {
        Lock lock = userLock.get(userID);
        if (lock != null) return lock;
        lock = new ReentrantLock();
        Lock previousLock = userLock.putIfAbsent(userID, lock);
        if (previousLock == null) return lock;
        return previousLock;
    }

    /**
     * Holds the lock it was scheduled with, so a rescheduled run keeps using that same lock.
     */
    private class UserTask implements Runnable {

        private final UserID userID;
        private final Lock lock;

        public UserTask(UserID userID, Lock lock) {
            this.userID = userID;
            this.lock = lock;
        }

        @Override
        public void run() {
            Map<SecurityID, MarketDataSnapshot> userMDS = null;
            try {
                // if disconnected, we do not stream the MDS
                if (!sessionManager.isUserBound(userID)) {
                    mds.remove(userID);
                    return;
                }

                lock.lock();
                try {
                    // Removed under the lock, so a concurrent snapshot either lands in this batch
                    // or opens a new window with its own task.
                    userMDS = mds.remove(userID);
                } finally {
                    lock.unlock();
                }

                if (userMDS == null || userMDS.isEmpty()) {
                    return;
                }

                // Copied once, so the same list is pushed to every UI context.
                final List<Object> smds = new ArrayList<Object>(userMDS.values());

                for (UIContext uiContext : sessionManager.getUIContext(userID)) {
                    // Contexts whose pusher is not started are skipped, and their snapshots are
                    // not kept for them.
                    if (uiContext.getPusher().getPusherState() != PPusher.PusherState.STARTED) continue;

                    // Counted and timed per push, so a user with two started contexts adds twice
                    // the batch size.
                    dataMonitor.increment(smds.size());
                    latencyMonitor.start();
                    try {
                        uiContext.getPusher().pushBatchToClient(smds);
                    } finally {
                        latencyMonitor.stop();
                    }
                }

            } catch (Throwable e) {
                // On any failure the task is rescheduled with the same lock. Snapshots already
                // taken from the map are put back, unless a newer one of the same security came since.
                log.error("Fail to send market data to client #" + userID + ". Re-scheduling task", e);
                if (userMDS != null) {
                    lock.lock();
                    try {
                        mds.merge(userID, userMDS, (newer, older) -> {
                            older.putAll(newer);
                            return older;
                        });
                    } finally {
                        lock.unlock();
                    }
                }
                // Rescheduled even when nothing was taken, for example when the bound check itself
                // fails.
                executor.schedule(new UserTask(userID, lock), smoothingDelay, TimeUnit.MILLISECONDS);
            }
        }
    };

    @Override
    public void onSessionCreated(User user) {

    }

    @Override
    public void onSessionDestroyed(User user) {
        // Drops the buffer and the lock; a later snapshot for this user gets a fresh lock from
        // ensureLock.
        mds.remove(user.getUserID());
        userLock.remove(user.getUserID());
    }

    public void setSmoothingDelay(long smoothingDelay) {
        this.smoothingDelay = smoothingDelay;
    }

    public void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void setSecurityCache(SecurityCache securityCache) {
        this.securityCache = securityCache;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        if (sessionManager == null) {
            throw new IllegalArgumentException("'sessionManager' is required.");
        }

        if (securityCache == null) {
            throw new IllegalArgumentException("'securityCache' is required.");
        }
    }

}
