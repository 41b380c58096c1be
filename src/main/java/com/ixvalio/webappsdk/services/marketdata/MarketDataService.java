/*
 * Declares, as a PonyService, queries for market-data requests and snapshots. Each query is scoped
 * to a UserID and returns either the whole collection or a single entry selected by MDReqID.
 */
package com.ixvalio.webappsdk.services.marketdata;

import com.ponysdk.core.service.PonyService;
import com.ixvalio.messages.fields.MDReqID;
import com.ixvalio.messages.fields.SecurityID;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.MarketDataRequest;
import com.ixvalio.messages.structures.MarketDataSnapshot;

import java.util.Collection;

public interface MarketDataService extends PonyService {

    Collection<MarketDataRequest> getMarketDataRequests(UserID username);

    Collection<MarketDataSnapshot> getMarketDataSnapshots(UserID username);

    MarketDataRequest getMarketDataRequest(UserID username, MDReqID mdReqID);

    MarketDataSnapshot getMarketDataSnapshot(UserID username, MDReqID mdReqID);

    /**
     * Unlike the other lookups, this snapshot overload takes no UserID and selects by SecurityID
     * alone.
     */
    MarketDataSnapshot getMarketDataSnapshot(SecurityID securityID);

}
