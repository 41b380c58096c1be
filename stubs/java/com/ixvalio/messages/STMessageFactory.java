// Stand-in for the message library's factory: makes each structure through StructureProxy and keeps
// the arguments as its properties.
package com.ixvalio.messages;

import com.ixvalio.messages.fields.DateField;
import com.ixvalio.messages.fields.Login;
import com.ixvalio.messages.fields.LogonRequestID;
import com.ixvalio.messages.fields.LogoutRequestID;
import com.ixvalio.messages.fields.MarketID;
import com.ixvalio.messages.fields.MarketViewChangeType;
import com.ixvalio.messages.fields.OLReqID;
import com.ixvalio.messages.fields.OrderListRequestType;
import com.ixvalio.messages.fields.PLReqID;
import com.ixvalio.messages.fields.PartyListRequestType;
import com.ixvalio.messages.fields.Password;
import com.ixvalio.messages.fields.RFQID;
import com.ixvalio.messages.fields.RFQLReqID;
import com.ixvalio.messages.fields.RPCRequestID;
import com.ixvalio.messages.fields.RequestForQuoteListRequestType;
import com.ixvalio.messages.fields.SCLReqID;
import com.ixvalio.messages.fields.SLReqID;
import com.ixvalio.messages.fields.SecurityClassListRequestType;
import com.ixvalio.messages.fields.SecurityListRequestType;
import com.ixvalio.messages.fields.TLReqID;
import com.ixvalio.messages.fields.TradeID;
import com.ixvalio.messages.fields.TradeListRequestType;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.impl.StructureProxy;
import com.ixvalio.messages.structures.AbsoluteDate;
import com.ixvalio.messages.structures.CancelMarketDataRequest;
import com.ixvalio.messages.structures.CancelPositionRequest;
import com.ixvalio.messages.structures.CancelQuoteRequest;
import com.ixvalio.messages.structures.ExecutionReport;
import com.ixvalio.messages.structures.Logon;
import com.ixvalio.messages.structures.Logout;
import com.ixvalio.messages.structures.Market;
import com.ixvalio.messages.structures.MarketDataRequest;
import com.ixvalio.messages.structures.MarketViewChangeRequest;
import com.ixvalio.messages.structures.MarketViewListRequest;
import com.ixvalio.messages.structures.NewOrderOperation;
import com.ixvalio.messages.structures.NewOrderSingle;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.messages.structures.OrderAction;
import com.ixvalio.messages.structures.OrderCancelReplaceRequest;
import com.ixvalio.messages.structures.OrderCancelRequest;
import com.ixvalio.messages.structures.OrderListRequest;
import com.ixvalio.messages.structures.OrderResumeRequest;
import com.ixvalio.messages.structures.OrderSuspendRequest;
import com.ixvalio.messages.structures.PartyListRequest;
import com.ixvalio.messages.structures.Quote;
import com.ixvalio.messages.structures.RPCRequest;
import com.ixvalio.messages.structures.RequestForQuote;
import com.ixvalio.messages.structures.RequestForQuoteListRequest;
import com.ixvalio.messages.structures.SecurityClassListRequest;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.messages.structures.SecurityListRequest;
import com.ixvalio.messages.structures.Strategy;
import com.ixvalio.messages.structures.StrategyListRequest;
import com.ixvalio.messages.structures.Trade;
import com.ixvalio.messages.structures.TradeListRequest;
import com.ixvalio.messages.structures.TradingSessionListRequest;
import com.ixvalio.messages.structures.User;

public final class STMessageFactory {

    private STMessageFactory() {
    }

    public static AbsoluteDate newAbsoluteDate(final DateField value, final String timeZone) {
        final AbsoluteDate date = StructureProxy.create(AbsoluteDate.class);
        date.setValue(value);
        date.setTimeZone(timeZone);
        return date;
    }

    public static CancelMarketDataRequest newCancelMarketDataRequest(final SecurityDefinition securityDefinition) {
        final CancelMarketDataRequest request = StructureProxy.create(CancelMarketDataRequest.class);
        request.setSecurityDefinition(securityDefinition);
        return request;
    }

    public static CancelPositionRequest newCancelPositionRequest() {
        return StructureProxy.create(CancelPositionRequest.class);
    }

    public static CancelQuoteRequest newCancelQuoteRequest(final SecurityDefinition securityDefinition) {
        final CancelQuoteRequest request = StructureProxy.create(CancelQuoteRequest.class);
        request.setSecurityDefinition(securityDefinition);
        return request;
    }

    public static ExecutionReport newExecutionReport() {
        return StructureProxy.create(ExecutionReport.class);
    }

    public static Logon newLogon(final LogonRequestID logonRequestID, final Login login, final Password password) {
        final Logon logon = StructureProxy.create(Logon.class);
        logon.setLogonRequestID(logonRequestID);
        logon.setLogin(login);
        logon.setPassword(password);
        return logon;
    }

    public static Logout newLogout(final LogoutRequestID logoutRequestID) {
        final Logout logout = StructureProxy.create(Logout.class);
        logout.setLogoutRequestID(logoutRequestID);
        return logout;
    }

    public static Market newMarket(final MarketID marketID, final UserID userID) {
        final Market market = StructureProxy.create(Market.class);
        market.setMarketID(marketID);
        market.setUserID(userID);
        return market;
    }

    public static MarketDataRequest newMarketDataRequest(final SecurityDefinition securityDefinition) {
        final MarketDataRequest request = StructureProxy.create(MarketDataRequest.class);
        request.setSecurityDefinition(securityDefinition);
        return request;
    }

    public static MarketViewChangeRequest newMarketViewChangeRequest(final Market market,
            final MarketViewChangeType marketViewChangeType) {
        final MarketViewChangeRequest request = StructureProxy.create(MarketViewChangeRequest.class);
        request.setMarket(market);
        request.setMarketViewChangeType(marketViewChangeType);
        return request;
    }

    public static MarketViewListRequest newMarketViewListRequest() {
        return StructureProxy.create(MarketViewListRequest.class);
    }

    public static NewOrderOperation newNewOrderOperation() {
        return StructureProxy.create(NewOrderOperation.class);
    }

    public static NewOrderSingle newNewOrderSingle(final SecurityDefinition securityDefinition) {
        final NewOrderSingle order = StructureProxy.create(NewOrderSingle.class);
        order.setSecurityDefinition(securityDefinition);
        return order;
    }

    public static Order newOrder(final String orderID) {
        final Order order = StructureProxy.create(Order.class);
        order.setOrderID(orderID);
        return order;
    }

    public static OrderAction newOrderAction() {
        return StructureProxy.create(OrderAction.class);
    }

    public static OrderCancelReplaceRequest newOrderCancelReplaceRequest(final SecurityDefinition securityDefinition) {
        final OrderCancelReplaceRequest request = StructureProxy.create(OrderCancelReplaceRequest.class);
        request.setSecurityDefinition(securityDefinition);
        return request;
    }

    public static OrderCancelRequest newOrderCancelRequest(final SecurityDefinition securityDefinition) {
        final OrderCancelRequest request = StructureProxy.create(OrderCancelRequest.class);
        request.setSecurityDefinition(securityDefinition);
        return request;
    }

    public static OrderListRequest newOrderListRequest(final OrderListRequestType requestType, final OLReqID olReqID) {
        final OrderListRequest request = StructureProxy.create(OrderListRequest.class);
        request.setRequestType(requestType);
        request.setOLReqID(olReqID);
        return request;
    }

    public static OrderResumeRequest newOrderResumeRequest(final SecurityDefinition securityDefinition) {
        final OrderResumeRequest request = StructureProxy.create(OrderResumeRequest.class);
        request.setSecurityDefinition(securityDefinition);
        return request;
    }

    public static OrderSuspendRequest newOrderSuspendRequest(final SecurityDefinition securityDefinition) {
        final OrderSuspendRequest request = StructureProxy.create(OrderSuspendRequest.class);
        request.setSecurityDefinition(securityDefinition);
        return request;
    }

    public static PartyListRequest newPartyListRequest(final PartyListRequestType requestType, final PLReqID plReqID) {
        final PartyListRequest request = StructureProxy.create(PartyListRequest.class);
        request.setRequestType(requestType);
        request.setPLReqID(plReqID);
        return request;
    }

    public static Quote newQuote(final SecurityDefinition securityDefinition, final RFQID rfqID) {
        final Quote quote = StructureProxy.create(Quote.class);
        quote.setSecurityDefinition(securityDefinition);
        quote.setRFQID(rfqID);
        return quote;
    }

    public static RPCRequest newRPCRequest(final RPCRequestID rpcRequestID) {
        final RPCRequest request = StructureProxy.create(RPCRequest.class);
        request.setRPCRequestID(rpcRequestID);
        return request;
    }

    public static RequestForQuote newRequestForQuote(final SecurityDefinition securityDefinition) {
        final RequestForQuote rfq = StructureProxy.create(RequestForQuote.class);
        rfq.setSecurityDefinition(securityDefinition);
        return rfq;
    }

    public static RequestForQuoteListRequest newRequestForQuoteListRequest(
            final RequestForQuoteListRequestType requestType, final RFQLReqID rfqlReqID) {
        final RequestForQuoteListRequest request = StructureProxy.create(RequestForQuoteListRequest.class);
        request.setRequestType(requestType);
        request.setRFQLReqID(rfqlReqID);
        return request;
    }

    public static SecurityClassListRequest newSecurityClassListRequest(final SecurityClassListRequestType requestType,
            final SCLReqID sclReqID) {
        final SecurityClassListRequest request = StructureProxy.create(SecurityClassListRequest.class);
        request.setRequestType(requestType);
        request.setSCLReqID(sclReqID);
        return request;
    }

    public static SecurityListRequest newSecurityListRequest(final SecurityListRequestType requestType,
            final SLReqID slReqID) {
        final SecurityListRequest request = StructureProxy.create(SecurityListRequest.class);
        request.setRequestType(requestType);
        request.setSLReqID(slReqID);
        return request;
    }

    public static Strategy newStrategy() {
        return StructureProxy.create(Strategy.class);
    }

    public static StrategyListRequest newStrategyListRequest() {
        return StructureProxy.create(StrategyListRequest.class);
    }

    public static Trade newTrade(final TradeID tradeID) {
        final Trade trade = StructureProxy.create(Trade.class);
        trade.setTradeID(tradeID);
        return trade;
    }

    public static TradeListRequest newTradeListRequest() {
        return StructureProxy.create(TradeListRequest.class);
    }

    public static TradeListRequest newTradeListRequest(final TradeListRequestType requestType, final TLReqID tlReqID) {
        final TradeListRequest request = StructureProxy.create(TradeListRequest.class);
        request.setRequestType(requestType);
        request.setTLReqID(tlReqID);
        return request;
    }

    public static TradingSessionListRequest newTradingSessionListRequest() {
        return StructureProxy.create(TradingSessionListRequest.class);
    }

    public static User newUser(final UserID userID, final String name) {
        final User user = StructureProxy.create(User.class);
        user.setUserID(userID);
        user.setName(name);
        return user;
    }
}
