/*
 * Base class for caches that sit in the message filter chain: doFilter shows each message to the
 * subclass, then passes it on. onMessage maps the message's codec type number to a typed handler
 * by casting. Every handler does nothing here, as do the connection and session callbacks, so a
 * subclass overrides only the messages and events it needs. A codec type without a case is passed
 * on without any handler being called.
 */
package com.ixvalio.webappsdk.services.cache;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.structures.AdministrativeMessageReport;
import com.ixvalio.messages.structures.MarketDataReport;
import com.ixvalio.messages.structures.MarketDataRequest;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.messages.structures.MarketViewList;
import com.ixvalio.messages.structures.NewOrderSingle;
import com.ixvalio.messages.structures.NewStrategy;
import com.ixvalio.messages.structures.OrderCancelReplaceRequest;
import com.ixvalio.messages.structures.OrderStateReport;
import com.ixvalio.messages.structures.PartyList;
import com.ixvalio.messages.structures.PositionReport;
import com.ixvalio.messages.structures.PositionRequestBatch;
import com.ixvalio.messages.structures.QuoteRequest;
import com.ixvalio.messages.structures.RFQReport;
import com.ixvalio.messages.structures.RPCResponse;
import com.ixvalio.messages.structures.SecurityChangeNotification;
import com.ixvalio.messages.structures.SecurityClassList;
import com.ixvalio.messages.structures.SecurityList;
import com.ixvalio.messages.structures.ServerInfo;
import com.ixvalio.messages.structures.StrategyList;
import com.ixvalio.messages.structures.StrategyReport;
import com.ixvalio.messages.structures.User;
import com.ixvalio.st.common.clustering.ConnectionState;
import com.ixvalio.st.common.clustering.ConnectionStatusListener;
import com.ixvalio.webappsdk.core.server.filter.MessageFilter;
import com.ixvalio.webappsdk.core.server.filter.MessageFilterChain;
import com.ixvalio.webappsdk.core.server.session.SessionListener;

/**
 * {@link MessageFilterAdapter} implements {@link MessageFilter}, {@link ConnectionStatusListener} and {@link SessionListener} using Default (Empty) implementation
 */
public class MessageFilterAdapter implements MessageFilter, ConnectionStatusListener, SessionListener {

    public MessageFilterAdapter() {
    }

    /**
     * The handler runs before the rest of the chain, so later filters see any change it made to
     * the message, such as a snapshot timestamp; an exception from a handler escapes before
     * chain.doFilter, and the message is not passed on.
     */
    @Override
    public void doFilter( final Message message, final MessageFilterChain chain ) {
        this.onMessage( message );
        chain.doFilter( message );
    }

    /**
     * Empty default; in this package, AppConfigCache overrides it to reload its caches on reaching
     * LOGGED, and the market caches override onSessionDestroyed to clear per-user state.
     */
    @Override
    public void onConnectionStateChange( final ConnectionState connectionState ) {
    }

    @Override
    public void onSessionCreated( final User user ) {
    }

    @Override
    public void onSessionDestroyed( final User user ) {
    }

    // Dispatches on the message codec type
    protected void onMessage( final Message message ) {
        // Each case casts to the class its handler expects, so a message whose codec type does not
        // match its class fails with ClassCastException; codec types with no case fall through and
        // no handler runs.
        switch ( message.getCodecType() ) {
        case 42:
            this.onSecurityList( (SecurityList) message );
            break;
        case 44:
            this.onSecurityClassList( (SecurityClassList) message );
            break;
        case 46:
            this.onPartyList( (PartyList) message );
            break;
        case 57:
            this.onMarketDataRequest( (MarketDataRequest) message );
            break;
        case 59:
            this.onMarketDataSnapshot( (MarketDataSnapshot) message );
            break;
        case 60:
            this.onMarketDataReport( (MarketDataReport) message );
            break;
        case 61:
            this.onNewOrderSingle( (NewOrderSingle) message );
            break;
        case 73:
            this.onQuoteRequest( (QuoteRequest) message );
            break;
        case 76:
            this.onRFQReport( (RFQReport) message );
            break;
        case 93:
            this.onServerInfo( (ServerInfo) message );
            break;
        case 101:
            this.onSecurityChangeNotification( (SecurityChangeNotification) message );
            break;
        case 119:
            this.onMarketViewList( (MarketViewList) message );
            break;
        case 310:
            this.onOrderStateReport( (OrderStateReport) message );
            break;
        case 324:
            this.onAdministrativeMessageReport( (AdministrativeMessageReport) message );
            break;
        case 332:
            this.onRPCResponse( (RPCResponse) message );
            break;
        case 338:
            this.onNewStrategy( (NewStrategy) message );
            break;
        case 340:
            this.onStrategyReport( (StrategyReport) message );
            break;
        case 348:
            this.onStrategyList( (StrategyList) message );
            break;
        case 375:
            this.onPositionReport( (PositionReport) message );
            break;
        case 394:
            this.onPositionRequestBatch( (PositionRequestBatch) message );
            break;
        }
    }

    /**
     * Empty default handlers; a subclass overrides the ones for the message types it caches and
     * ignores the rest.
     */
    protected void onAdministrativeMessageReport( final AdministrativeMessageReport message ) {
    }

    protected void onOrderStateReport( final OrderStateReport message ) {
    }

    protected void onRPCResponse( final RPCResponse message ) {
    }

    protected void onServerInfo( final ServerInfo message ) {
    }

    protected void onPartyList( final PartyList message ) {
    }

    protected void onMarketViewList( final MarketViewList message ) {
    }

    protected void onMarketDataSnapshot( final MarketDataSnapshot message ) {
    }

    protected void onMarketDataReport( final MarketDataReport message ) {
    }

    protected void onMarketDataRequest( final MarketDataRequest message ) {
    }

    protected void onRFQReport( final RFQReport message ) {
    }

    protected void onSecurityList( final SecurityList message ) {
    }

    protected void onSecurityClassList( final SecurityClassList message ) {
    }

    protected void onSecurityChangeNotification( final SecurityChangeNotification message ) {
    }

    protected void onStrategyReport( final StrategyReport message ) {
    }

    protected void onStrategyList( final StrategyList message ) {
    }

    protected void onNewStrategy( final NewStrategy message ) {
    }

    protected void onPositionRequestBatch( final PositionRequestBatch positionRequest ) {
    }

    protected void onPositionReport( final PositionReport message ) {
    }

    public void onNewOrderSingle( final NewOrderSingle nos ) {

    }

    protected void onOrderCancelReplaceRequest( final OrderCancelReplaceRequest ocrr ) {

    }

    protected void onQuoteRequest( final QuoteRequest quoteRequest ) {

    }

}
