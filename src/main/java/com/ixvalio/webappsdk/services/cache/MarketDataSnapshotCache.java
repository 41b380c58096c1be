/*
 * Tracks market data requests and their snapshots as they pass through the message chain, keyed
 * per user and MDReqID, and answers MarketDataService queries from these caches. Requests are
 * filed under the sending user, but snapshots and reports are filed under the target user, so a
 * report clears a request only when both name the same user. Snapshots are also indexed by
 * SecurityID. When a snapshot belongs to an RFQ, its MDReqID is indexed by RFQID so that a
 * finished RFQ drops it. When a session ends, the user's open requests are cancelled upstream and
 * the user's snapshots are dropped.
 */
package com.ixvalio.webappsdk.services.cache;

import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.DateField;
import com.ixvalio.messages.fields.MDReqID;
import com.ixvalio.messages.fields.MDRequestType;
import com.ixvalio.messages.fields.RFQID;
import com.ixvalio.messages.fields.RFQStatus;
import com.ixvalio.messages.fields.SecurityID;
import com.ixvalio.messages.fields.Status;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.CancelMarketDataRequest;
import com.ixvalio.messages.structures.MarketDataReport;
import com.ixvalio.messages.structures.MarketDataRequest;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.messages.structures.RFQReport;
import com.ixvalio.messages.structures.User;
import com.ixvalio.util.DateUtil;
import com.ixvalio.webappsdk.clustering.STServiceSenderInvoker;
import com.ixvalio.webappsdk.core.server.cache.UserBasedCache;
import com.ixvalio.webappsdk.services.marketdata.MarketDataService;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Market data request and snapshot cache
 */
public class MarketDataSnapshotCache extends MessageFilterAdapter implements MarketDataService {

    /**
     * MDS cached by user and MDReqID
     */
    private final UserBasedCache<MDReqID, MarketDataSnapshot> mdsCache = new UserBasedCache<MDReqID, MarketDataSnapshot>();

    /**
     * MDR cached by user and MDReqID
     */
    private final UserBasedCache<MDReqID, MarketDataRequest> mdrCache = new UserBasedCache<MDReqID, MarketDataRequest>();

    /**
     * keep MDreqID by RFQID
     */
    private final ConcurrentHashMap<RFQID, MDReqID> mdReqIDByRFQID = new ConcurrentHashMap<RFQID, MDReqID>();

    /**
     * keep MDS by SecurityID
     */
    private final ConcurrentHashMap<SecurityID, MarketDataSnapshot> mdsBySecurityID = new ConcurrentHashMap<SecurityID, MarketDataSnapshot>();

    @Override
    protected void onMarketDataRequest( final MarketDataRequest message ) {
        // Keyed by the sender, the user who issued the request; a repeated MDReqID replaces the
        // earlier request.
        final UserID userID = message.getMessageRouting().getSenderSubID();
        this.mdrCache.put( userID, message.getMDReqID(), message );

    }

    @Override
    protected void onMarketDataSnapshot( final MarketDataSnapshot message ) {

        // A snapshot without an MDReqID cannot be filed per user, so it is skipped entirely,
        // including the SecurityID index.
        if ( message.getMDReqID() == null ) {
            return;
        }
        final UserID userID = message.getMessageRouting().getTargetSubID();

        // The timestamp is written into the message itself, so filters after this one in the chain
        // see the stamp too.
        final DateField dateField = DateField.createDateField( DateUtil.currentUTCFixDate() );
        message.setTimeStamp( dateField );

        this.mdsCache.put( userID, message.getMDReqID(), message );
        // One entry per security across all users: the most recent snapshot wins, and neither
        // reports, RFQ ends nor session ends remove it.
        this.mdsBySecurityID.put( message.getSecurityDefinition().getSecurityID(), message );
        if ( message.getRFQID() != null ) {
            this.mdReqIDByRFQID.put( message.getRFQID(), message.getMDReqID() );
        }

    }

    @Override
    protected void onMarketDataReport( final MarketDataReport message ) {
        final UserID userID = message.getMessageRouting().getTargetSubID();
        final MDReqID mdReqID = message.getMDReqID();

        // A successful cancel drops both the request and the snapshot; a failed request drops only
        // the request and leaves any snapshot cached; every other combination changes nothing.
        if ( message.getRequestType() == MDRequestType.CMDR() ) {
            if ( message.getStatus() == Status.OK() ) {
                this.mdrCache.remove( userID, mdReqID );
                this.mdsCache.remove( userID, mdReqID );
            }
        } else if ( message.getRequestType() == MDRequestType.MDR() ) {

            if ( message.getStatus() == Status.KO() ) {
                this.mdrCache.remove( userID, mdReqID );
            }

        }

    }

    @Override
    protected void onRFQReport( final RFQReport message ) {
        final RFQStatus rfqStatus = message.getRFQStatus();

        if ( ( rfqStatus == RFQStatus.CANCELED() ) || ( rfqStatus == RFQStatus.EXECUTED_ME() ) || ( rfqStatus == RFQStatus.EXECUTED_OTHER() )
                || ( rfqStatus == RFQStatus.DISCARDED() ) ) {

            // remove returns the MDReqID that onMarketDataSnapshot stored, so a second terminal
            // report for the same RFQ finds nothing and does nothing.
            final MDReqID mdReqID = this.mdReqIDByRFQID.remove( message.getRFQID() );
            if ( mdReqID != null ) {
                final UserID userID = message.getMessageRouting().getTargetSubID();
                this.mdsCache.remove( userID, mdReqID );
            }
        }
    }

    @Override
    public Collection<MarketDataRequest> getMarketDataRequests( final UserID userID ) {
        return this.mdrCache.values( userID );
    }

    @Override
    public MarketDataSnapshot getMarketDataSnapshot( final SecurityID securityID ) {
        return this.mdsBySecurityID.get( securityID );
    }

    @Override
    public MarketDataRequest getMarketDataRequest( final UserID userID, final MDReqID mdReqID ) {
        return this.mdrCache.get( userID, mdReqID );
    }

    @Override
    public MarketDataSnapshot getMarketDataSnapshot( final UserID userID, final MDReqID mdreqID ) {
        return this.mdsCache.get( userID, mdreqID );
    }

    @Override
    public Collection<MarketDataSnapshot> getMarketDataSnapshots( final UserID userID ) {
        return this.mdsCache.values( userID );
    }

    @Override
    public void onSessionDestroyed( final User user ) {

        // remove returns the user's whole request map, or null when the user had no requests.
        final ConcurrentHashMap<MDReqID, MarketDataRequest> removedMDRequest = this.mdrCache.remove( user.getUserID() );

        if ( removedMDRequest != null ) {
            for ( final MarketDataRequest mdr : removedMDRequest.values() ) {
                // Each cancel reuses the request's security and MDReqID and names the departing
                // user as sender, so it carries the same identifiers as the original request.
                final CancelMarketDataRequest cmdr = STMessageFactory.newCancelMarketDataRequest(
                        mdr.getSecurityDefinition() );
                cmdr.setMDReqID( mdr.getMDReqID() );
                cmdr.getMessageRouting().setSenderSubID( user.getUserID() );

                STServiceSenderInvoker.get().sendCancelMarketDataRequest( cmdr );
            }
        }

        // Snapshots are dropped at once, without waiting for cancel replies; mdReqIDByRFQID and
        // mdsBySecurityID are left as they are.
        this.mdsCache.remove( user.getUserID() );

    }
}
