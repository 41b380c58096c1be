/*
 * Keeps, per user, the markets from the latest market view list and the channels that user
 * registered, plus a reverse index from ChannelID to the MDReqID each channel was registered
 * under. registerMarket writes both the channel and its index entry. An incoming market view list
 * replaces the user's markets and refreshes registered channels through that index, while a failed
 * subscribe or a successful cancel drops the index entry. All three caches for a user are
 * discarded when the user's session ends.
 */
package com.ixvalio.webappsdk.services.cache;

import com.ixvalio.messages.fields.ChannelID;
import com.ixvalio.messages.fields.MDReqID;
import com.ixvalio.messages.fields.MDRequestType;
import com.ixvalio.messages.fields.MarketID;
import com.ixvalio.messages.fields.Status;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.Channel;
import com.ixvalio.messages.structures.Market;
import com.ixvalio.messages.structures.MarketDataReport;
import com.ixvalio.messages.structures.MarketViewList;
import com.ixvalio.messages.structures.User;
import com.ixvalio.webappsdk.core.server.cache.UserBasedCache;
import com.ixvalio.webappsdk.services.market.MarketService;

import java.util.Collection;

/**
 * {@link MarketCache} maintains the list of Marketviews and channels.
 */
public class MarketCache extends MessageFilterAdapter implements MarketService {

    /**
     * Rebuilt for a user on each MarketViewList addressed to that user.
     */
    protected final UserBasedCache<MarketID, Market> markets = new UserBasedCache<MarketID, Market>();

    protected final UserBasedCache<MDReqID, Channel> channels = new UserBasedCache<MDReqID, Channel>();

    /**
     * Reverse index; a channel with no entry here is no longer refreshed by onMarketViewList.
     */
    protected final UserBasedCache<ChannelID, MDReqID> mdReqIDByChannelID = new UserBasedCache<ChannelID, MDReqID>();

    @Override
    public Market getMarket(final UserID userID, final MarketID marketID) {
        return this.markets.get(userID, marketID);
    }

    @Override
    public Channel getChannel(final UserID userID, final MDReqID mdReqID) {
        return this.channels.get(userID, mdReqID);
    }

    @Override
    public Collection<Market> getMarkets(final UserID userID) {
        return this.markets.values(userID);
    }

    @Override
    public MDReqID getMDReqID(final UserID userID, final ChannelID channelID) {
        return this.mdReqIDByChannelID.get(userID, channelID);
    }

    /**
     * Registering a second MDReqID for the same ChannelID points the index at the newer MDReqID,
     * while the older channel entry stays in channels.
     */
    @Override
    public void registerMarket(final UserID userID, final MDReqID mdReqID, final Channel channel) {
        this.mdReqIDByChannelID.put(userID, channel.getChannelID(), mdReqID);
        this.channels.put(userID, mdReqID, channel);
    }

    @Override
    protected void onMarketDataReport(final MarketDataReport message) {

        // A successful subscribe and a failed cancel both leave the subscription in place, so
        // nothing changes.
        if ((message.getStatus() == Status.OK()) && (message.getRequestType() == MDRequestType.MDR())) {
            return;
        }

        if ((message.getStatus() == Status.KO()) && (message.getRequestType() == MDRequestType.CMDR())) {
            return;
        }
        // Every other report, e.g. a failed subscribe or a successful cancel, removes only the
        // index entry; the channel itself stays in channels under its MDReqID.
        final UserID userID = message.getMessageRouting().getTargetSubID();
        final MDReqID mdReqID = message.getMDReqID();

        final Channel channel = this.channels.get(userID, mdReqID);
        if (channel != null) {
            this.mdReqIDByChannelID.remove(userID, channel.getChannelID());
        }
    }

    @Override
    protected void onMarketViewList(final MarketViewList message) {

        final UserID userID = message.getMessageRouting().getTargetSubID();
        // Markets are replaced as a whole, so a market missing from this list disappears for the
        // user.
        this.markets.remove(userID);
        // Read before the loop; channels replaced inside the loop are still matched by ChannelID.
        final Collection<Channel> channelsByUserID = this.channels.values(userID);

        for (final Market market: message.getMarkets()) {
            this.markets.put(userID, market.getMarketID(), market);

            for (final Channel channel : market.getChannels()) {
                // Only channels already registered for the user, and still indexed by ChannelID,
                // are refreshed. A channel new to the list is not added.
                for (final Channel channelCached: channelsByUserID) {
                    if (channelCached.getChannelID().equals(channel.getChannelID())) {
                        final MDReqID mdReqID = mdReqIDByChannelID.get(userID, channel.getChannelID());
                        if (mdReqID != null) this.channels.put(userID, mdReqID, channel);
                    }
                }
            }

        }
    }

    @Override
    public void onSessionCreated(final User user) {
    }

    @Override
    public void onSessionDestroyed(final User user) {
        this.markets.remove(user.getUserID());
        this.channels.remove(user.getUserID());
        this.mdReqIDByChannelID.remove(user.getUserID());

    }
}
