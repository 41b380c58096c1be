/*
 * Caches trading sessions by ID, loading them with a select-all list request each time the
 * connection reaches LOGGED and keeping them current through change notifications. It extends
 * MessageCracker directly and applies no filter. After each matching list reply, the
 * onTradingSessionsInitialized hook runs for subclasses. getTradingSessionsBySecurityDefinition
 * links sessions to a security either directly or through the security's class.
 */
package com.ixvalio.webappsdk.services.cache;

import com.ixvalio.connect.MessageCracker;
import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.Query;
import com.ixvalio.messages.fields.SecurityClassID;
import com.ixvalio.messages.fields.SecurityID;
import com.ixvalio.messages.fields.TSLReqID;
import com.ixvalio.messages.fields.TradingSessionChangeAction;
import com.ixvalio.messages.fields.TradingSessionID;
import com.ixvalio.messages.fields.TradingSessionListRequestType;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.messages.structures.TradingSession;
import com.ixvalio.messages.structures.TradingSessionChangeNotification;
import com.ixvalio.messages.structures.TradingSessionList;
import com.ixvalio.messages.structures.TradingSessionListRequest;
import com.ixvalio.st.common.clustering.ConnectionState;
import com.ixvalio.st.common.clustering.ConnectionStatusListener;
import com.ixvalio.webappsdk.clustering.STServiceSenderInvoker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TradingSessionCache extends MessageCracker implements ConnectionStatusListener {
    protected static Logger log = LoggerFactory.getLogger(TradingSessionCache.class);
    /**
     * The fixed request ID lets onTradingSessionList ignore lists requested by others.
     */
    private static final TSLReqID TSLREQID = TSLReqID.createTSLReqID("TSL_CACHE");

    protected static final TradingSessionListRequest TSL_REQUEST = STMessageFactory.newTradingSessionListRequest();
    static {
        TSL_REQUEST.setTSLReqID(TSLREQID);
        TSL_REQUEST.setRequestType(TradingSessionListRequestType.TSL_BY_QUERY());
        TSL_REQUEST.setQuery(Query.createQuery("find tradingSession t;")); // select all

    }

    /**
     * Set by the first matching list reply and never reset.
     */
    private boolean tradingSessionListReceived = false;


    protected final Map<TradingSessionID, TradingSession> tradingSessions = new ConcurrentHashMap<TradingSessionID, TradingSession>();

    public TradingSessionCache() {

    }

    public Collection<TradingSession> getTradingSessions() {
        return tradingSessions.values();
    }

    public TradingSession getTradingSession(TradingSessionID tradingSessionID) {
        return tradingSessions.get(tradingSessionID);
    }

    public Collection<TradingSession> getTradingSessionsBySecurityDefinition(
            SecurityDefinition secDef)
    {
        List<TradingSession> tsList = new ArrayList<TradingSession>();
        // A null definition yields an empty list rather than an error.
        if (secDef==null)
            return tsList;
        SecurityID secID = secDef.getSecurityID();
        SecurityClassID secClassID = secDef.getSecurityClassID();

        for (TradingSession ts : tradingSessions.values())
        {
            // A session tied to a specific security matches only that security; its class is not
            // consulted, even if it matches.
            if (ts.getSecurityDefinition()!=null)
            {
                if (secID.equals(ts.getSecurityDefinition().getSecurityID()))
                    tsList.add(ts);
            }
            else if (ts.getSecurityClassID()!=null)
            {
                // Sessions without a security definition match by class, e.g. a session for class
                // X matches every security of class X; a session with neither field never matches.
                if (ts.getSecurityClassID().equals(secClassID))
                    tsList.add(ts);
            }
        }

        // A new list is built on each call, so changing it leaves the cache untouched.
        return tsList;
    }

    public void onTradingSessionList(TradingSessionList tsl) {
        // check request id
        if(!TSLREQID.equals(tsl.getTSLReqID())) {
            return;
        }

        for (TradingSession tradingSession : tsl.getTradingSessions()) {
            putTradingSession(tradingSession);
        }

        // With no filter, the skipped figure is nonzero only when the cache already held other
        // sessions (negative) or the list repeats IDs (positive).
        log.info(this.tradingSessions.size() + " trading sessions loaded ("
                + (tsl.getTradingSessionCount() - tradingSessions.size()) + " skipped)");
        this.tradingSessionListReceived = true;
        this.checkPendingSessions();
    }

    public void onTradingSessionChangeNotification(
            TradingSessionChangeNotification message) {
        // Any action other than DELETE adds or replaces the session under its ID.
        if (message.getTradingSessionChangeAction() == TradingSessionChangeAction.DELETE()) {
            removeTradingSession(message.getTradingSession().getTradingSessionID());
        } else {
            putTradingSession(message.getTradingSession());
        }
    }

    private void putTradingSession(TradingSession tradingSession) {
        this.tradingSessions.put(tradingSession.getTradingSessionID(), tradingSession);
    }

    public Collection<TradingSession> findTradingSessions() {
        // Same live view as getTradingSessions.
        return this.tradingSessions.values();
    }

    private void removeTradingSession(TradingSessionID tradingSessionID) {
        // Removing an unknown ID does nothing.
        this.tradingSessions.remove(tradingSessionID);
    }

    /**
     * calls the initialization hook once the trading session list is received.
     */
    private void checkPendingSessions() {
        // Always true when called from onTradingSessionList, so every matching list reply fires
        // the hook.
        if (this.tradingSessionListReceived) {
            onTradingSessionsInitialized();
        }
    }

    /**
     * hook called when trading sessions are loaded
     */
    protected void onTradingSessionsInitialized() {

    }

    @Override
    public void onConnectionStateChange(ConnectionState connectionState) {
        // Only LOGGED sends the request; each login reloads the sessions over the existing
        // entries, which are not cleared first.
        if(ConnectionState.State.LOGGED != connectionState.state) {
            return;
        }

        // send trading session list request
        STServiceSenderInvoker.get().sendTradingSessionListRequest(TSL_REQUEST);

    }


}
