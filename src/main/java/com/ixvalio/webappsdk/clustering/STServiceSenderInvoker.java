/*
 * Gives the web application one process-wide STServiceSender that hands each outgoing message
 * object to the implementation registered with PonyServiceRegistry. One instance is created when
 * the class initializes. Its constructor looks that implementation up once and keeps it in a final
 * field. Each public send method then passes its argument unchanged to the method of the same name
 * on that implementation. No method here adds checks, copying, batching, logging or error
 * handling, so return timing, exceptions and threading all come from the registered service.
 * Callers reach the instance through get() and may hold it as a plain STServiceSender.
 */
package com.ixvalio.webappsdk.clustering;

import com.ponysdk.core.service.PonyServiceRegistry;
import com.ixvalio.messages.structures.AcceptQuoteRequest;
import com.ixvalio.messages.structures.AdministrativeMessage;
import com.ixvalio.messages.structures.AliveOrders;
import com.ixvalio.messages.structures.CancelMarketDataRequest;
import com.ixvalio.messages.structures.CancelPositionRequest;
import com.ixvalio.messages.structures.CancelQuoteRequest;
import com.ixvalio.messages.structures.CancelStrategy;
import com.ixvalio.messages.structures.ChangeNegotiationStateRequest;
import com.ixvalio.messages.structures.ChangeOperatorRequest;
import com.ixvalio.messages.structures.ChangeUserSettingsRequest;
import com.ixvalio.messages.structures.ChatAction;
import com.ixvalio.messages.structures.ConversationListRequest;
import com.ixvalio.messages.structures.CustomMessage;
import com.ixvalio.messages.structures.DiscardQuoteRequest;
import com.ixvalio.messages.structures.ExecutionReport;
import com.ixvalio.messages.structures.ExecutionReportList;
import com.ixvalio.messages.structures.GatewayRestate;
import com.ixvalio.messages.structures.HolidayListRequest;
import com.ixvalio.messages.structures.Logon;
import com.ixvalio.messages.structures.Logout;
import com.ixvalio.messages.structures.MarketDataReport;
import com.ixvalio.messages.structures.MarketDataRequest;
import com.ixvalio.messages.structures.MarketDataRequestBatch;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.messages.structures.MarketDataSnapshotBatch;
import com.ixvalio.messages.structures.MarketViewChangeRequest;
import com.ixvalio.messages.structures.MarketViewListRequest;
import com.ixvalio.messages.structures.MineQuoteRequest;
import com.ixvalio.messages.structures.NewOrderSingle;
import com.ixvalio.messages.structures.NewStrategy;
import com.ixvalio.messages.structures.NodeStatusRequest;
import com.ixvalio.messages.structures.OrchestratorRuleListRequest;
import com.ixvalio.messages.structures.OrderAction;
import com.ixvalio.messages.structures.OrderCancelReplaceRequest;
import com.ixvalio.messages.structures.OrderCancelRequest;
import com.ixvalio.messages.structures.OrderCancelRequestBatch;
import com.ixvalio.messages.structures.OrderList;
import com.ixvalio.messages.structures.OrderListRequest;
import com.ixvalio.messages.structures.OrderResumeRequest;
import com.ixvalio.messages.structures.OrderResumeRequestBatch;
import com.ixvalio.messages.structures.OrderSuspendRequest;
import com.ixvalio.messages.structures.OrderSuspendRequestBatch;
import com.ixvalio.messages.structures.PartyListRequest;
import com.ixvalio.messages.structures.PositionListRequest;
import com.ixvalio.messages.structures.PositionRequest;
import com.ixvalio.messages.structures.PositionRequestBatch;
import com.ixvalio.messages.structures.QuoteCancel;
import com.ixvalio.messages.structures.QuoteMessage;
import com.ixvalio.messages.structures.QuoteRequest;
import com.ixvalio.messages.structures.QuoteStatusReport;
import com.ixvalio.messages.structures.RFQAction;
import com.ixvalio.messages.structures.RFQReport;
import com.ixvalio.messages.structures.RPCRequest;
import com.ixvalio.messages.structures.RequestForQuoteList;
import com.ixvalio.messages.structures.RequestForQuoteListRequest;
import com.ixvalio.messages.structures.ResumeMatchingRequestBatch;
import com.ixvalio.messages.structures.SecurityClassListRequest;
import com.ixvalio.messages.structures.SecurityList;
import com.ixvalio.messages.structures.SecurityListRequest;
import com.ixvalio.messages.structures.SecurityMessageSet;
import com.ixvalio.messages.structures.ServerInfo;
import com.ixvalio.messages.structures.StrategyListRequest;
import com.ixvalio.messages.structures.StrategyReport;
import com.ixvalio.messages.structures.SupervisionCancelRequest;
import com.ixvalio.messages.structures.SupervisionRequest;
import com.ixvalio.messages.structures.SuspendMatchingRequestBatch;
import com.ixvalio.messages.structures.TradeAcknowledgement;
import com.ixvalio.messages.structures.TradeAcknowledgementReport;
import com.ixvalio.messages.structures.TradeCancelRequest;
import com.ixvalio.messages.structures.TradeCorrectRequest;
import com.ixvalio.messages.structures.TradeCreateRequest;
import com.ixvalio.messages.structures.TradeListRequest;
import com.ixvalio.messages.structures.TradeQuoteRequest;
import com.ixvalio.messages.structures.TradingSessionList;
import com.ixvalio.messages.structures.TradingSessionListRequest;
import com.ixvalio.messages.structures.TradingSessionStatus;
import com.ixvalio.messages.structures.UpdateQuoteRequest;
import com.ixvalio.messages.structures.UserStatusList;
import com.ixvalio.messages.structures.UserStatusListRequest;

/**
 * Implements the same interface it delegates to, so code written against STServiceSender can take
 * this invoker in place of the registered service without change. An abstract method added to that
 * interface needs a matching forwarder here, or this class no longer compiles.
 */
public class STServiceSenderInvoker implements STServiceSender {

    /**
     * Built eagerly during class initialization, which the JVM runs once and under its own lock,
     * so concurrent first calls to get() all see the same fully constructed instance. It also
     * means the registry lookup in the constructor runs at that moment. The STServiceSender
     * implementation must therefore already be registered before anything first touches this
     * class.
     */
    private static final STServiceSenderInvoker INSTANCE = new STServiceSenderInvoker();
    /**
     * Final and assigned only in the constructor, so the reference never changes afterwards. A
     * service registered or replaced in the registry later is not picked up by this instance.
     * Because the field is final, every thread that reads the singleton sees the assigned value.
     */
    private final STServiceSender service;

    /**
     * Private, so INSTANCE is the only object of this class. The lookup result is stored as
     * returned, with no null check, and every forwarder below calls whatever the registry handed
     * back here.
     */
    private STServiceSenderInvoker() {
        service = PonyServiceRegistry.getPonyService(STServiceSender.class);
    }

    /**
     * Returns the shared instance. It carries no per-session or per-call state, so keeping the
     * reference is equivalent to calling get() each time.
     */
    public static STServiceSenderInvoker get() {
        return INSTANCE;
    }

    /**
     * Every forwarder follows this shape: one call on service with the same argument and nothing
     * before or after. The argument is passed by reference, so if the service keeps the object,
     * changes the caller makes to it after this returns are visible to the service. A null
     * argument is passed on as null.
     */
    @Override
    public void sendTradeCreateRequest(final TradeCreateRequest tradeCreateRequest) {
        service.sendTradeCreateRequest(tradeCreateRequest);
    }

    @Override
    public void sendTradeCorrectRequest(final TradeCorrectRequest tradeCorrectRequest) {
        service.sendTradeCorrectRequest(tradeCorrectRequest);
    }

    @Override
    public void sendTradeCancelRequest(final TradeCancelRequest tradeCancelRequest) {
        service.sendTradeCancelRequest(tradeCancelRequest);
    }

    /**
     * The security messages are forwarded one call at a time, in the order the caller makes them.
     * This class does not hold back a list until its request has gone out, and it does not merge
     * several calls into one.
     */
    @Override
    public void sendSecurityMessageSet(final SecurityMessageSet securityMessageSet) {
        service.sendSecurityMessageSet(securityMessageSet);
    }

    @Override
    public void sendSecurityList(final SecurityList securityList) {
        service.sendSecurityList(securityList);
    }

    @Override
    public void sendSecurityListRequest(final SecurityListRequest securityListRequest) {
        service.sendSecurityListRequest(securityListRequest);
    }

    @Override
    public void sendSecurityClassListRequest(final SecurityClassListRequest securityClassListRequest) {
        service.sendSecurityClassListRequest(securityClassListRequest);
    }

    @Override
    public void sendPartyListRequest(final PartyListRequest partyListRequest) {
        service.sendPartyListRequest(partyListRequest);
    }

    /**
     * Request and response pairs such as sendOrderListRequest and sendOrderList are independent
     * calls here. Nothing in this class links a request to its answer or waits for one, and each
     * method returns void, so a result can never come back through these calls.
     */
    @Override
    public void sendTradeListRequest(final TradeListRequest tradeListRequest) {
        service.sendTradeListRequest(tradeListRequest);
    }

    @Override
    public void sendOrderListRequest(final OrderListRequest orderListRequest) {
        service.sendOrderListRequest(orderListRequest);
    }

    @Override
    public void sendOrderList(final OrderList orderList) {
        service.sendOrderList(orderList);
    }

    @Override
    public void sendRequestForQuoteListRequest(final RequestForQuoteListRequest requestForQuoteListRequest) {
        service.sendRequestForQuoteListRequest(requestForQuoteListRequest);
    }

    @Override
    public void sendRequestForQuoteList(final RequestForQuoteList requestForQuoteList) {
        service.sendRequestForQuoteList(requestForQuoteList);
    }

    /**
     * A cancel is forwarded exactly like the request it refers to. This class keeps no record of
     * earlier requests, so a cancel for something never sent is passed through unchanged.
     */
    @Override
    public void sendSupervisionRequest(final SupervisionRequest supervisionRequest) {
        service.sendSupervisionRequest(supervisionRequest);
    }

    @Override
    public void sendSupervisionCancelRequest(final SupervisionCancelRequest supervisionCancelRequest) {
        service.sendSupervisionCancelRequest(supervisionCancelRequest);
    }

    @Override
    public void sendMarketDataRequest(final MarketDataRequest marketDataRequest) {
        service.sendMarketDataRequest(marketDataRequest);
    }

    /**
     * The batch is passed on as one call. It is not split into elements here, so
     * sendMarketDataRequest is not invoked once per entry, and an empty batch is forwarded just
     * like a full one.
     */
    @Override
    public void sendMarketDataRequestBatch(final MarketDataRequestBatch marketDataRequestBatch) {
        service.sendMarketDataRequestBatch(marketDataRequestBatch);
    }

    @Override
    public void sendCancelMarketDataRequest(final CancelMarketDataRequest cancelMarketDataRequest) {
        service.sendCancelMarketDataRequest(cancelMarketDataRequest);
    }

    @Override
    public void sendMarketDataSnapshotBatch(final MarketDataSnapshotBatch marketDataSnapshotBatch) {
        service.sendMarketDataSnapshotBatch(marketDataSnapshotBatch);
    }

    @Override
    public void sendMarketDataSnapshot(final MarketDataSnapshot marketDataSnapshot) {
        service.sendMarketDataSnapshot(marketDataSnapshot);
    }

    @Override
    public void sendMarketDataReport(final MarketDataReport marketDataReport) {
        service.sendMarketDataReport(marketDataReport);
    }

    /**
     * The order entry, execution and acknowledgement messages go straight through. Any order state
     * or lifecycle rule, for example that a cancel must follow a new order, is left entirely to
     * the registered service.
     */
    @Override
    public void sendNewOrderSingle(final NewOrderSingle newOrderSingle) {
        service.sendNewOrderSingle(newOrderSingle);
    }

    @Override
    public void sendExecutionReport(final ExecutionReport executionReport) {
        service.sendExecutionReport(executionReport);
    }

    @Override
    public void sendTradeAcknowledgement(final TradeAcknowledgement tradeAcknowledgement) {
        service.sendTradeAcknowledgement(tradeAcknowledgement);
    }

    @Override
    public void sendTradeAcknowledgementReport(final TradeAcknowledgementReport tradeAcknowledgementReport) {
        service.sendTradeAcknowledgementReport(tradeAcknowledgementReport);
    }

    /**
     * The cancel, replace, suspend and resume requests each map to their own service method. None
     * of them checks or rewrites the order they target before forwarding.
     */
    @Override
    public void sendOrderCancelRequest(final OrderCancelRequest orderCancelRequest) {
        service.sendOrderCancelRequest(orderCancelRequest);
    }

    @Override
    public void sendOrderCancelReplaceRequest(final OrderCancelReplaceRequest orderCancelReplaceRequest) {
        service.sendOrderCancelReplaceRequest(orderCancelReplaceRequest);
    }

    @Override
    public void sendOrderSuspendRequest(final OrderSuspendRequest orderSuspendRequest) {
        service.sendOrderSuspendRequest(orderSuspendRequest);
    }

    @Override
    public void sendOrderResumeRequest(final OrderResumeRequest orderResumeRequest) {
        service.sendOrderResumeRequest(orderResumeRequest);
    }

    /**
     * The three order batch forwarders behave like the single-order ones above, with one call per
     * batch. They do not loop over the single-order methods, so any side effect placed in those
     * methods would not apply to batch traffic.
     */
    @Override
    public void sendOrderCancelRequestBatch(final OrderCancelRequestBatch orderCancelRequestBatch) {
        service.sendOrderCancelRequestBatch(orderCancelRequestBatch);
    }

    @Override
    public void sendOrderSuspendRequestBatch(final OrderSuspendRequestBatch orderSuspendRequestBatch) {
        service.sendOrderSuspendRequestBatch(orderSuspendRequestBatch);
    }

    @Override
    public void sendOrderResumeRequestBatch(final OrderResumeRequestBatch orderResumeRequestBatch) {
        service.sendOrderResumeRequestBatch(orderResumeRequestBatch);
    }

    /**
     * Every quote-related message, from the initial request through update, cancel, accept and
     * trade, is forwarded as given. No quote identifiers or states are tracked here between calls.
     */
    @Override
    public void sendQuoteRequest(final QuoteRequest quoteRequest) {
        service.sendQuoteRequest(quoteRequest);
    }

    @Override
    public void sendUpdateQuoteRequest(final UpdateQuoteRequest updateQuoteRequest) {
        service.sendUpdateQuoteRequest(updateQuoteRequest);
    }

    @Override
    public void sendCancelQuoteRequest(final CancelQuoteRequest cancelQuoteRequest) {
        service.sendCancelQuoteRequest(cancelQuoteRequest);
    }

    @Override
    public void sendRFQReport(final RFQReport rFQReport) {
        service.sendRFQReport(rFQReport);
    }

    @Override
    public void sendQuoteMessage(final QuoteMessage quoteMessage) {
        service.sendQuoteMessage(quoteMessage);
    }

    @Override
    public void sendQuoteCancel(final QuoteCancel quoteCancel) {
        service.sendQuoteCancel(quoteCancel);
    }

    @Override
    public void sendQuoteStatusReport(final QuoteStatusReport quoteStatusReport) {
        service.sendQuoteStatusReport(quoteStatusReport);
    }

    @Override
    public void sendAcceptQuoteRequest(final AcceptQuoteRequest acceptQuoteRequest) {
        service.sendAcceptQuoteRequest(acceptQuoteRequest);
    }

    @Override
    public void sendMineQuoteRequest(final MineQuoteRequest mineQuoteRequest) {
        service.sendMineQuoteRequest(mineQuoteRequest);
    }

    @Override
    public void sendDiscardQuoteRequest(final DiscardQuoteRequest discardQuoteRequest) {
        service.sendDiscardQuoteRequest(discardQuoteRequest);
    }

    @Override
    public void sendTradeQuoteRequest(final TradeQuoteRequest tradeQuoteRequest) {
        service.sendTradeQuoteRequest(tradeQuoteRequest);
    }

    /**
     * No session state is tracked here. sendLogout is forwarded even without an earlier sendLogon,
     * and other sends are not held back until a logon has been made; any such rule belongs to the
     * registered service.
     */
    @Override
    public void sendLogon(final Logon logon) {
        service.sendLogon(logon);
    }

    @Override
    public void sendLogout(final Logout logout) {
        service.sendLogout(logout);
    }

    @Override
    public void sendGatewayRestate(final GatewayRestate gatewayRestate) {
        service.sendGatewayRestate(gatewayRestate);
    }

    @Override
    public void sendAliveOrders(final AliveOrders aliveOrders) {
        service.sendAliveOrders(aliveOrders);
    }

    @Override
    public void sendChatAction(final ChatAction chatAction) {
        service.sendChatAction(chatAction);
    }

    @Override
    public void sendServerInfo(final ServerInfo serverInfo) {
        service.sendServerInfo(serverInfo);
    }

    @Override
    public void sendNodeStatusRequest(final NodeStatusRequest nodeStatusRequest) {
        service.sendNodeStatusRequest(nodeStatusRequest);
    }

    /**
     * The custom message is passed on untouched like every other type. This class does not inspect
     * its content or choose a different service method based on it.
     */
    @Override
    public void sendCustomMessage(final CustomMessage customMessage) {
        service.sendCustomMessage(customMessage);
    }

    /**
     * Settings, negotiation-state and market-view changes are forwarded as single calls with no
     * local validation. A change the service rejects has no effect on this invoker, which holds no
     * copy of such settings.
     */
    @Override
    public void sendChangeUserSettingsRequest(final ChangeUserSettingsRequest changeUserSettingsRequest) {
        service.sendChangeUserSettingsRequest(changeUserSettingsRequest);
    }

    @Override
    public void sendChangeNegotiationStateRequest(final ChangeNegotiationStateRequest changeNegotiationStateRequest) {
        service.sendChangeNegotiationStateRequest(changeNegotiationStateRequest);
    }

    @Override
    public void sendMarketViewChangeRequest(final MarketViewChangeRequest marketViewChangeRequest) {
        service.sendMarketViewChangeRequest(marketViewChangeRequest);
    }

    @Override
    public void sendMarketViewListRequest(final MarketViewListRequest marketViewListRequest) {
        service.sendMarketViewListRequest(marketViewListRequest);
    }

    @Override
    public void sendExecutionReportList(final ExecutionReportList executionReportList) {
        service.sendExecutionReportList(executionReportList);
    }

    @Override
    public void sendOrchestratorRuleListRequest(final OrchestratorRuleListRequest orchestratorRuleListRequest) {
        service.sendOrchestratorRuleListRequest(orchestratorRuleListRequest);
    }

    @Override
    public void sendHolidayListRequest(final HolidayListRequest holidayListRequest) {
        service.sendHolidayListRequest(holidayListRequest);
    }

    @Override
    public void sendChangeOperatorRequest(final ChangeOperatorRequest changeOperatorRequest) {
        service.sendChangeOperatorRequest(changeOperatorRequest);
    }

    @Override
    public void sendUserStatusListRequest(final UserStatusListRequest userStatusListRequest) {
        service.sendUserStatusListRequest(userStatusListRequest);
    }

    @Override
    public void sendUserStatusList(final UserStatusList userStatusList) {
        service.sendUserStatusList(userStatusList);
    }

    @Override
    public void sendAdministrativeMessage(final AdministrativeMessage administrativeMessage) {
        service.sendAdministrativeMessage(administrativeMessage);
    }

    /**
     * The matching suspend and resume batches are forwarded separately, and no check prevents a
     * resume from being sent before a suspend. Their relative order is simply the order in which
     * callers invoke the two methods.
     */
    @Override
    public void sendSuspendMatchingRequestBatch(final SuspendMatchingRequestBatch suspendMatchingRequestBatch) {
        service.sendSuspendMatchingRequestBatch(suspendMatchingRequestBatch);
    }

    @Override
    public void sendResumeMatchingRequestBatch(final ResumeMatchingRequestBatch resumeMatchingRequestBatch) {
        service.sendResumeMatchingRequestBatch(resumeMatchingRequestBatch);
    }

    /**
     * The position list request is independent of the position request forwarders further down.
     * Calling one does not trigger the other.
     */
    @Override
    public void sendPositionListRequest(final PositionListRequest positionListRequest) {
        service.sendPositionListRequest(positionListRequest);
    }

    @Override
    public void sendRFQAction(final RFQAction rFQAction) {
        service.sendRFQAction(rFQAction);
    }

    @Override
    public void sendOrderAction(final OrderAction orderAction) {
        service.sendOrderAction(orderAction);
    }

    /**
     * Despite being a request, this call returns void like the others, so no reply can come back
     * through its return value. Any exception the service throws reaches the caller unchanged,
     * because nothing here catches it.
     */
    @Override
    public void sendRPCRequest(final RPCRequest rPCRequest) {
        service.sendRPCRequest(rPCRequest);
    }

    /**
     * The strategy creation, cancel, report and list messages share no state in this class. A
     * cancel or report for a strategy that was never created is still forwarded.
     */
    @Override
    public void sendNewStrategy(final NewStrategy newStrategy) {
        service.sendNewStrategy(newStrategy);
    }

    @Override
    public void sendCancelStrategy(final CancelStrategy cancelStrategy) {
        service.sendCancelStrategy(cancelStrategy);
    }

    @Override
    public void sendStrategyReport(final StrategyReport strategyReport) {
        service.sendStrategyReport(strategyReport);
    }

    @Override
    public void sendStrategyListRequest(final StrategyListRequest strategyListRequest) {
        service.sendStrategyListRequest(strategyListRequest);
    }

    @Override
    public void sendConversationListRequest(final ConversationListRequest conversationListRequest) {
        service.sendConversationListRequest(conversationListRequest);
    }

    /**
     * A single position request and a batch go to two different service methods. The batch is not
     * broken into calls to sendPositionRequest, and sendCancelPositionRequest does not need an
     * earlier request from this class to be forwarded.
     */
    @Override
    public void sendPositionRequest(final PositionRequest positionRequest) {
        service.sendPositionRequest(positionRequest);
    }

    @Override
    public void sendPositionRequestBatch(final PositionRequestBatch positionRequestBatch) {
        service.sendPositionRequestBatch(positionRequestBatch);
    }

    @Override
    public void sendCancelPositionRequest(final CancelPositionRequest cancelPositionRequest) {
        service.sendCancelPositionRequest(cancelPositionRequest);
    }

    /**
     * The trading session list, status and list request are each forwarded on their own, like the
     * rest of the class. Nothing here caches the last list or status for later callers, so each
     * caller that needs one must send the request itself.
     */
    @Override
    public void sendTradingSessionList(final TradingSessionList tradingSessionList) {
        service.sendTradingSessionList(tradingSessionList);
    }

    @Override
    public void sendTradingSessionStatus(final TradingSessionStatus tradingSessionStatus) {
        service.sendTradingSessionStatus(tradingSessionStatus);
    }

    @Override
    public void sendTradingSessionListRequest(final TradingSessionListRequest tradingSessionListRequest) {
        service.sendTradingSessionListRequest(tradingSessionListRequest);
    }

}
