/*
 * Declares, as a PonyService, market queries scoped by UserID. getChannel is keyed by MDReqID,
 * getMDReqID by ChannelID and getMarket by MarketID, and registerMarket takes a user, a request ID
 * and a Channel together; no behaviour is defined here.
 */
package com.ixvalio.webappsdk.services.market;

import com.ponysdk.core.service.PonyService;
import com.ixvalio.messages.fields.ChannelID;
import com.ixvalio.messages.fields.MDReqID;
import com.ixvalio.messages.fields.MarketID;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.Channel;
import com.ixvalio.messages.structures.Market;

import java.util.Collection;

public interface MarketService extends PonyService {

    Channel getChannel(UserID userID, MDReqID mdReqID);

    Collection<Market> getMarkets(UserID userID);

    Market getMarket(UserID userID, MarketID marketID);

    MDReqID getMDReqID(UserID userID, ChannelID channelID);

    void registerMarket(UserID userID, MDReqID mdReqID, Channel channel);

}
