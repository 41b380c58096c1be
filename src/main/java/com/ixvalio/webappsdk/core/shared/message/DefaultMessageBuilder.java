/*
 * Builds outgoing protocol messages for the web SDK and converts between order-related message
 * shapes. Each creation method asks STMessageFactory for a blank message, stamps a fresh
 * identifier from IDGenerator where that message carries one, and fills the remaining fields from
 * its arguments. The conversion methods copy fields one at a time between execution reports,
 * new-order messages, orders and RFQ structures. The two new-order-to-order paths share fillOrder.
 * The class holds no instance state, so uniqueness of every generated ID depends only on
 * IDGenerator's shared counter.
 */
package com.ixvalio.webappsdk.core.shared.message;

import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.ClientOrderID;
import com.ixvalio.messages.fields.Login;
import com.ixvalio.messages.fields.LogonRequestID;
import com.ixvalio.messages.fields.MarketViewChangeType;
import com.ixvalio.messages.fields.OrdType;
import com.ixvalio.messages.fields.OrderListRequestType;
import com.ixvalio.messages.fields.Password;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.fields.Query;
import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.fields.TimeInForce;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.ExecutionReport;
import com.ixvalio.messages.structures.Logon;
import com.ixvalio.messages.structures.Logout;
import com.ixvalio.messages.structures.Market;
import com.ixvalio.messages.structures.MarketDataEntry;
import com.ixvalio.messages.structures.MarketDataRequest;
import com.ixvalio.messages.structures.MarketViewChangeRequest;
import com.ixvalio.messages.structures.MarketViewListRequest;
import com.ixvalio.messages.structures.NewOrder;
import com.ixvalio.messages.structures.NewOrderOperation;
import com.ixvalio.messages.structures.NewOrderSingle;
import com.ixvalio.messages.structures.NewStrategy;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.messages.structures.OrderAction;
import com.ixvalio.messages.structures.OrderCancelReplaceRequest;
import com.ixvalio.messages.structures.OrderCancelRequest;
import com.ixvalio.messages.structures.OrderListRequest;
import com.ixvalio.messages.structures.OrderResumeRequest;
import com.ixvalio.messages.structures.OrderStateReport;
import com.ixvalio.messages.structures.OrderSuspendRequest;
import com.ixvalio.messages.structures.RFQReport;
import com.ixvalio.messages.structures.RPCRequest;
import com.ixvalio.messages.structures.RequestForQuote;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.messages.structures.Strategy;
import com.ixvalio.messages.structures.TradeListRequest;
import com.ixvalio.messages.structures.User;
import com.ixvalio.st.common.data.utils.StrategyUtil;
import com.ixvalio.webappsdk.core.shared.model.RFQ;

import java.util.List;

public class DefaultMessageBuilder implements MessageBuilder {

    @Override
    public Logout newLogout() {
        // The request ID comes from the shared generator, so each call yields a distinct logout
        // ID.
        return STMessageFactory.newLogout(IDGenerator.nextLogoutRequestID());
    }

    @Override
    public Logon newLogon(LogonRequestID logonRequestID, Login login, Password password) {
        return STMessageFactory.newLogon(logonRequestID, login, password);
    }

    @Override
    public Logon newLogon(Login login, Password password) {
        return STMessageFactory.newLogon(IDGenerator.nextLogonRequestID(), login, password);
    }

    @Override
    public Logon newLogon(String login, String password) {
        // Raw strings are wrapped into the Login and Password field types before delegating,
        // together with a newly generated request ID.
        return STMessageFactory.newLogon(IDGenerator.nextLogonRequestID(), Login.createLogin(login), Password.createPassword(password));
    }

    @Override
    public NewOrderSingle newNewOrderSingle(SecurityDefinition secDef, Price price, Quantity quantity, Side side) {
        NewOrderSingle nos = STMessageFactory.newNewOrderSingle(secDef);
        nos.setClOrdID(IDGenerator.nextClientOrderID());
        nos.setPrice(price);
        nos.setOrderQty(quantity);
        nos.setOrdType(OrdType.Market());
        nos.setTimeInForce(TimeInForce.FOK());
        nos.setSide(side);
        return nos;
    }

    @Override
    public NewOrderOperation newNewOrderOperation(SecurityDefinition secDef) {
        // Only the security definition is set, and unlike newNewOrderSingle no ID is generated
        // here; all other order fields are left for the caller.
        NewOrderOperation newOrderOperation = STMessageFactory.newNewOrderOperation();
        newOrderOperation.setSecurityDefinition(secDef);
        return newOrderOperation;
    }

    @Override
    public OrderAction newOrderAction(Order order, String type) {
        OrderAction orderAction = STMessageFactory.newOrderAction();
        orderAction.setOrderActionID(IDGenerator.nextOrderActionID());
        // The security definition is read from the order, so the order must be non-null and
        // already carry its definition; the type string is passed through unchecked.
        orderAction.setSecurityDefinition(order.getSecurityDefinition());
        orderAction.setOrder(order);
        orderAction.setType(type);
        return orderAction;
    }

    @Override
    public MarketDataRequest newMarketDataRequest(SecurityDefinition securityDefinition) {
        MarketDataRequest marketDataRequest = STMessageFactory.newMarketDataRequest(securityDefinition);
        marketDataRequest.setMDReqID(IDGenerator.nextMDReqID());
        return marketDataRequest;
    }

    @Override
    public OrderListRequest newOrderListRequest(String query) {
        // A plain string query always selects the ORD_BY_QUERY request type.
        return newOrderListRequest(OrderListRequestType.ORD_BY_QUERY(), Query.createQuery(query));
    }

    @Override
    public OrderListRequest newOrderListRequest(OrderListRequestType orderListRequestType) {
        // Passing null here makes the three-argument overload skip setQuery, so the request
        // carries no query at all.
        return newOrderListRequest(orderListRequestType, null);
    }

    @Override
    public OrderListRequest newOrderListRequest(OrderListRequestType orderListRequestType, Query query) {
        // All three overloads end here, and each call draws a fresh OLReqID.
        OrderListRequest orderListRequest = STMessageFactory.newOrderListRequest(orderListRequestType, IDGenerator.nextOLReqID());
        // The null guard leaves the query field unset rather than explicitly setting it to null.
        if (query != null) {
            orderListRequest.setQuery(query);
        }
        return orderListRequest;
    }

    @Override
    public Order orderFromExecutionReport(ExecutionReport er) {
        Order order = STMessageFactory.newOrder(er.getOrderID());
        order.setSecurityDefinition(er.getSecurityDefinition());
        order.setOrigClientOrderID(er.getOrigClOrdID());
        order.setClientOrderID(er.getClOrdID());
        order.setOrdStatus(er.getOrdStatus());
        order.setSide(er.getSide());
        order.setPrice(er.getPrice());
        order.setQuantity(er.getOrderQty());
        order.setOrdType(er.getOrdType());
        order.setTimeInForce(er.getTimeInForce());
        order.setTimeStamp(er.getOrderTimeStamp());
        order.setTransactTimeStamp(er.getTransactTimeStamp());
        order.setCounterpart(er.getCounterpart());
        // The expire timestamp is wrapped through newAbsoluteDate with a null second argument,
        // whereas fillOrder copies the new-order message's expire timestamp directly.
        order.setExpireTimeStamp(STMessageFactory.newAbsoluteDate(er.getExpireTimeStamp(), null));
        order.setStopPrice(er.getStopPx());
        order.setLeavesQuantity(er.getLeavesQty());
        order.setStrategyID(er.getStrategyID());
        order.setTriggerPriceType(er.getTriggerPriceType());
        order.setOrchestrationParentID(er.getOrchestrationParentID());
        order.setCumulatedQuantity(er.getCumQty());
        order.setMinimumQuantity(er.getMinQty());
        order.setGoodAfterTime(er.getGoodAfterTime());
        order.setDiscretionOffsetValue(er.getDiscretionOffsetValue());
        // The owner is rebuilt from the owner ID alone, with a null second argument, while
        // fillOrder passes the ID's own value there.
        User user = STMessageFactory.newUser(er.getOwnerID(), null);
        order.setOwner(user);
        order.setClient(er.getClient());
        order.copyCustomFieldsFrom(er);
        order.setTradingConditions(er.getTradingConditions());
        return order;
    }

    @Override
    public Order orderFromOrderStateReport(OrderStateReport orderStateReport) {
        // No new Order is built; the report's own embedded order is handed back.
        return orderStateReport.getOrder();
    }

    @Override
    public Order orderFromNewOrderOperation(NewOrderOperation noo) {
        // The order is created with a null order ID. Only the security definition is set here, and
        // every other field comes from fillOrder.
        Order order = STMessageFactory.newOrder(null);
        order.setSecurityDefinition(noo.getSecurityDefinition());
        fillOrder(noo, order);
        return order;
    }

    @Override
    public Order orderFromNewOrderSingle(NewOrderSingle nos) {
        // Same construction as the NewOrderOperation path. Because both paths share fillOrder, a
        // field added there reaches both.
        Order order = STMessageFactory.newOrder(null);
        order.setSecurityDefinition(nos.getSecurityDefinition());
        fillOrder(nos, order);
        return order;
    }

    /**
     * Copies the fields common to any NewOrder. It does not set the order ID, client order ID,
     * status or security definition, which the callers handle. Being protected, it can be
     * overridden by a subclass to change what both orderFrom paths copy.
     */
    protected void fillOrder(NewOrder no, Order order) {
        order.setSide(no.getSide());
        order.setPrice(no.getPrice());
        order.setOrdType(no.getOrdType());
        order.setStopPrice(no.getStopPx());
        order.setQuantity(no.getOrderQty());
        order.setMinimumQuantity(no.getMinQty());
        order.setTriggerPriceType(no.getTriggerPriceType());
        order.setTimeInForce(no.getTimeInForce());
        order.setExpireTimeStamp(no.getExpireTimeStamp());
        order.setDiscretionOffsetValue(no.getDiscretionOffsetValue());
        // The owner ID must be non-null, because getValue is called on it to supply the user's
        // second argument.
        order.setOwner(STMessageFactory.newUser(no.getOwnerID(), no.getOwnerID().getValue()));
        order.setClient(no.getClient());
        order.setGoodAfterTime(no.getGoodAfterTime());
        order.setTradingConditions(no.getTradingConditions());
        order.setCurrency(no.getCurrency());
        // Custom fields are copied after the standard fields.
        order.copyCustomFieldsFrom(no);
    }

    @Override
    public NewOrderOperation newOrderOperationFromNewOrderSingle(NewOrderSingle nos) {
        NewOrderOperation newOrderOperation = STMessageFactory.newNewOrderOperation();
        newOrderOperation.setSecurityDefinition(nos.getSecurityDefinition());
        newOrderOperation.setSide(nos.getSide());
        newOrderOperation.setPrice(nos.getPrice());
        newOrderOperation.setOwnerID(nos.getOwnerID());
        newOrderOperation.setClient(nos.getClient());
        newOrderOperation.setOrdType(nos.getOrdType());
        newOrderOperation.setStopPx(nos.getStopPx());
        newOrderOperation.setOrderQty(nos.getOrderQty());
        newOrderOperation.setMinQty(nos.getMinQty());
        newOrderOperation.setTriggerPriceType(nos.getTriggerPriceType());
        newOrderOperation.setTimeInForce(nos.getTimeInForce());
        newOrderOperation.setExpireTimeStamp(nos.getExpireTimeStamp());
        newOrderOperation.setDiscretionOffsetValue(nos.getDiscretionOffsetValue());
        newOrderOperation.setGoodAfterTime(nos.getGoodAfterTime());
        newOrderOperation.setCurrency(nos.getCurrency());
        newOrderOperation.setTradingConditions(nos.getTradingConditions());
        newOrderOperation.setTradingSessionID(nos.getTradingSessionID());
        return newOrderOperation;
    }

    @Override
    public NewOrderSingle newOrderSingleFromNewOrderOperation(NewOrderOperation noo) {
        NewOrderSingle nos = STMessageFactory.newNewOrderSingle(noo.getSecurityDefinition());
        nos.setSecurityDefinition(nos.getSecurityDefinition());
        nos.setSide(noo.getSide());
        nos.setOwnerID(noo.getOwnerID());
        nos.setClient(noo.getClient());
        nos.setPrice(noo.getPrice());
        nos.setOrdType(noo.getOrdType());
        nos.setStopPx(noo.getStopPx());
        nos.setOrderQty(noo.getOrderQty());
        nos.setMinQty(noo.getMinQty());
        nos.setTriggerPriceType(noo.getTriggerPriceType());
        nos.setTimeInForce(noo.getTimeInForce());
        nos.setExpireTimeStamp(noo.getExpireTimeStamp());
        nos.setDiscretionOffsetValue(noo.getDiscretionOffsetValue());
        nos.setGoodAfterTime(noo.getGoodAfterTime());
        nos.setCurrency(noo.getCurrency());
        nos.setTradingConditions(noo.getTradingConditions());
        nos.setTradingSessionID(noo.getTradingSessionID());
        nos.setText(noo.getText());
        nos.copyCustomFieldsFrom(noo);
        return nos;
    }

    /**
     * Creates RFQ instance from RFQReport, or updates the given one when it is not null.
     */
    @Override
    public RequestForQuote requestForQuoteFromRFQReport(RequestForQuote requestForQuote, RFQReport rfqReport) {
        // When an existing object is passed, it keeps its own security definition and only the
        // fields below are overwritten, so successive reports update one object in place.
        if (requestForQuote == null) {
            requestForQuote = STMessageFactory.newRequestForQuote(rfqReport.getSecurityDefinition());
        }
        requestForQuote.setRFQID(rfqReport.getRFQID());
        requestForQuote.setClientRFQID(rfqReport.getClientRFQID());
        requestForQuote.setProposedBid(rfqReport.getProposedBid());
        requestForQuote.setProposedOffer(rfqReport.getProposedOffer());
        requestForQuote.setRFQStatus(rfqReport.getRFQStatus());
        requestForQuote.setTimeOut(rfqReport.getTimeOut());
        // Custom fields from the report are merged in last.
        requestForQuote.copyCustomFieldsFrom(rfqReport);
        return requestForQuote;
    }

    @Override
    public Side getRFQSide(RequestForQuote rfq) {
        MarketDataEntry proposedBid = rfq.getProposedBid();
        if (proposedBid != null) {
            return Side.BUY();
        }
        return Side.SELL();
    }

    @Override
    public Side getRFQSide(RFQ rfq) {
        // For the RFQ model, the bid list must be both non-null and non-empty to count. For
        // example, an empty list gives SELL.
        List<MarketDataEntry> proposedBid = rfq.getBidEntries();
        if (proposedBid != null && !proposedBid.isEmpty()) {
            return Side.BUY();
        }
        return Side.SELL();
    }

    @Override
    public OrderCancelReplaceRequest newOrderCancelReplaceRequest(SecurityDefinition securityDefinition, UserID ownerID) {
        // Only the security definition and owner are set; no ID is generated, and the price,
        // quantity and client order IDs are left for the caller.
        OrderCancelReplaceRequest ocrr = STMessageFactory.newOrderCancelReplaceRequest(securityDefinition);
        ocrr.setOwnerID(ownerID);
        return ocrr;
    }

    @Override
    public OrderSuspendRequest newOrderSuspendRequest(ClientOrderID clientOrderID, UserID ownerID) {
        // The factory receives null, and then the same client order ID is written to both
        // OrigClOrdID and ClOrdID.
        OrderSuspendRequest osr = STMessageFactory.newOrderSuspendRequest(null);
        osr.setOrigClOrdID(clientOrderID);
        osr.setClOrdID(clientOrderID);
        osr.setOwnerID(ownerID);
        return osr;
    }

    @Override
    public OrderResumeRequest newOrderResumeRequest(ClientOrderID clientOrderID, UserID ownerID) {
        // Follows the same pattern as the suspend request, with one ID in both client order ID
        // fields.
        OrderResumeRequest orr = STMessageFactory.newOrderResumeRequest(null);
        orr.setOrigClOrdID(clientOrderID);
        orr.setClOrdID(clientOrderID);
        orr.setOwnerID(ownerID);
        return orr;
    }

    @Override
    public OrderCancelRequest newOrderCancelRequest(ClientOrderID clientOrderID, UserID ownerID) {
        // Follows the same pattern as the suspend and resume requests, with one ID in both client
        // order ID fields.
        OrderCancelRequest ocr = STMessageFactory.newOrderCancelRequest(null);
        ocr.setOrigClOrdID(clientOrderID);
        ocr.setClOrdID(clientOrderID);
        ocr.setOwnerID(ownerID);
        return ocr;
    }

    @Override
    public MarketViewChangeRequest newMarketViewChangeRequest(Market market, MarketViewChangeType marketViewChangeType) {
        MarketViewChangeRequest marketViewChangeRequest = STMessageFactory.newMarketViewChangeRequest(market, marketViewChangeType);
        // The MVCReqID is stamped after the factory builds the request from the market and change
        // type.
        marketViewChangeRequest.setMVCReqID(IDGenerator.nextMVCReqID());
        return marketViewChangeRequest;
    }

    @Override
    public Market newMarket(UserID owner, String marketName) {
        // Each market receives a freshly generated MarketID along with its owner; the name is set
        // afterwards.
        Market market = STMessageFactory.newMarket(IDGenerator.nextMarketID(), owner);
        market.setName(marketName);
        return market;
    }

    @Override
    public MarketViewListRequest newMarketViewListRequest(UserID owner) {
        // Delegates to the no-argument overload, so the MVLReqID is assigned there and only the
        // user ID is added here.
        MarketViewListRequest marketViewListRequest = newMarketViewListRequest();
        marketViewListRequest.setUserID(owner);
        return marketViewListRequest;
    }

    @Override
    public MarketViewListRequest newMarketViewListRequest() {
        MarketViewListRequest marketViewListRequest = STMessageFactory.newMarketViewListRequest();
        marketViewListRequest.setMVLReqID(IDGenerator.nextMVLReqID());
        return marketViewListRequest;
    }

    @Override
    public RPCRequest newRPCRequest(String beanName, String method, List<Object> arguments) {
        RPCRequest rpcRequest = STMessageFactory.newRPCRequest(IDGenerator.nextRPCRequestID());
        rpcRequest.setBeanName(beanName);
        rpcRequest.setMethod(method);
        // A null argument list leaves the field unset rather than writing null; a non-null list is
        // passed as given.
        if (arguments != null) {
            rpcRequest.setArguments(arguments);
        }
        return rpcRequest;
    }

    @Override
    public Strategy strategyFromNewStrategy(NewStrategy ns) {
        Strategy strategy = STMessageFactory.newStrategy();
        strategy.setClientStrategyID(ns.getClientStrategyID());
        // The operation is rebuilt by StrategyUtil from the NewStrategy's operation. No StrategyID
        // is generated here, only the client strategy ID is copied.
        strategy.setOperation(StrategyUtil.createOperation(ns.getOperation()));
        return strategy;
    }

    @Override
    public TradeListRequest newTradeListRequest() {
        TradeListRequest tradeListRequest = STMessageFactory.newTradeListRequest();
        // Each trade list request draws a fresh TLReqID from the shared counter.
        tradeListRequest.setTLReqID(IDGenerator.nextTLReqID());
        return tradeListRequest;
    }
}
