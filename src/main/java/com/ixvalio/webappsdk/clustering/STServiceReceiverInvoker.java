/*
 * Routes every callback of the STServiceReceiver contract straight to the pusher of the UIContext
 * given with that callback, so each message reaching this receiver is forwarded unchanged toward
 * that UI session. A single eagerly built instance is shared, and it holds no field besides that
 * instance, so no state links one callback to another or one context to another. Each handler
 * takes the same two-step path: it reads the pusher from the given context, then passes it the
 * message object as received. No call order is required between handlers. Each push call is made
 * on the caller's thread in whatever order the callbacks arrive, and nothing here filters,
 * batches, converts or answers a message.
 */
package com.ixvalio.webappsdk.clustering;

import com.ponysdk.core.UIContext;
import com.ixvalio.messages.structures.AdministrativeMessageReport;
import com.ixvalio.messages.structures.AliveOrders;
import com.ixvalio.messages.structures.BroadcastMessage;
import com.ixvalio.messages.structures.CancelMarketDataRequest;
import com.ixvalio.messages.structures.CancelPositionRequest;
import com.ixvalio.messages.structures.CancelQuoteRequest;
import com.ixvalio.messages.structures.CancelStrategy;
import com.ixvalio.messages.structures.ChangeNegotiationStateReport;
import com.ixvalio.messages.structures.ChangeOperatorReport;
import com.ixvalio.messages.structures.ChangeOperatorRequest;
import com.ixvalio.messages.structures.ChangeUserSettingsReport;
import com.ixvalio.messages.structures.ChatActionReport;
import com.ixvalio.messages.structures.ChatNotification;
import com.ixvalio.messages.structures.ConversationList;
import com.ixvalio.messages.structures.CustomMessage;
import com.ixvalio.messages.structures.ExecutionBatchReport;
import com.ixvalio.messages.structures.ExecutionReport;
import com.ixvalio.messages.structures.ExecutionReportListReport;
import com.ixvalio.messages.structures.HolidayList;
import com.ixvalio.messages.structures.LogonResponse;
import com.ixvalio.messages.structures.LogoutResponse;
import com.ixvalio.messages.structures.MarketDataReport;
import com.ixvalio.messages.structures.MarketDataRequest;
import com.ixvalio.messages.structures.MarketDataRequestBatch;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.messages.structures.MarketViewChangeReport;
import com.ixvalio.messages.structures.MarketViewList;
import com.ixvalio.messages.structures.NegotiationNotification;
import com.ixvalio.messages.structures.NewOrderSingle;
import com.ixvalio.messages.structures.NewStrategy;
import com.ixvalio.messages.structures.NodeStatusReport;
import com.ixvalio.messages.structures.OrchestratorRuleList;
import com.ixvalio.messages.structures.OrderActionReport;
import com.ixvalio.messages.structures.OrderCancelReplaceRequest;
import com.ixvalio.messages.structures.OrderCancelRequest;
import com.ixvalio.messages.structures.OrderList;
import com.ixvalio.messages.structures.OrderListRequest;
import com.ixvalio.messages.structures.OrderResumeRequest;
import com.ixvalio.messages.structures.OrderStateReport;
import com.ixvalio.messages.structures.OrderSuspendRequest;
import com.ixvalio.messages.structures.PartyList;
import com.ixvalio.messages.structures.PositionList;
import com.ixvalio.messages.structures.PositionNotification;
import com.ixvalio.messages.structures.PositionReport;
import com.ixvalio.messages.structures.PositionRequest;
import com.ixvalio.messages.structures.PositionRequestBatch;
import com.ixvalio.messages.structures.QuoteCancel;
import com.ixvalio.messages.structures.QuoteExpirationCountdown;
import com.ixvalio.messages.structures.QuoteMessage;
import com.ixvalio.messages.structures.QuoteRequest;
import com.ixvalio.messages.structures.QuoteStatusReport;
import com.ixvalio.messages.structures.QuoterStatusUpdate;
import com.ixvalio.messages.structures.RFQActionReport;
import com.ixvalio.messages.structures.RFQExpirationCountdown;
import com.ixvalio.messages.structures.RFQReport;
import com.ixvalio.messages.structures.RFQStateReport;
import com.ixvalio.messages.structures.RPCResponse;
import com.ixvalio.messages.structures.RequestForQuoteList;
import com.ixvalio.messages.structures.RequestForQuoteListRequest;
import com.ixvalio.messages.structures.ResumeMatchingReport;
import com.ixvalio.messages.structures.SecurityChangeNotification;
import com.ixvalio.messages.structures.SecurityClassDefinitionChangeNotification;
import com.ixvalio.messages.structures.SecurityClassList;
import com.ixvalio.messages.structures.SecurityList;
import com.ixvalio.messages.structures.ServerInfo;
import com.ixvalio.messages.structures.StpNotification;
import com.ixvalio.messages.structures.StrategyList;
import com.ixvalio.messages.structures.StrategyReport;
import com.ixvalio.messages.structures.SupervisionReport;
import com.ixvalio.messages.structures.SuspendMatchingReport;
import com.ixvalio.messages.structures.TradeAcknowledgement;
import com.ixvalio.messages.structures.TradeAcknowledgementReport;
import com.ixvalio.messages.structures.TradeList;
import com.ixvalio.messages.structures.TradeReport;
import com.ixvalio.messages.structures.TradeRequestResponse;
import com.ixvalio.messages.structures.TradingSessionChangeNotification;
import com.ixvalio.messages.structures.TradingSessionList;
import com.ixvalio.messages.structures.TradingSessionListRequest;
import com.ixvalio.messages.structures.TradingSessionStatus;
import com.ixvalio.messages.structures.UpdateQuoteRequest;
import com.ixvalio.messages.structures.UserChangeNotification;
import com.ixvalio.messages.structures.UserGroupChangeNotification;
import com.ixvalio.messages.structures.UserStatusList;

/**
 * STServiceReceiver implementation that pushes every received message to the client through the UIContext pusher
 */
public class STServiceReceiverInvoker implements STServiceReceiver {

    /**
     * Built during class initialisation, which the JVM runs once, so get never returns null or a
     * second instance and needs no locking of its own.
     */
    private static final STServiceReceiverInvoker INSTANCE = new STServiceReceiverInvoker();

    /**
     * Private so that INSTANCE stays the only instance; there are no fields to set up, so the
     * constructor has nothing to do.
     */
    private STServiceReceiverInvoker() {
    }

    /**
     * Returns the same shared object on every call. Callers can use it for any number of contexts
     * because each callback passes its context in rather than the receiver storing one.
     */
    public static STServiceReceiverInvoker get() {
        return INSTANCE;
    }

    /**
     * Every handler below follows this pattern. The context is dereferenced before the message is
     * used, so a null context raises NullPointerException and nothing is pushed. The message
     * itself is handed over without any check of its own.
     */
    @Override
    public void onQuoterStatusUpdate(final UIContext context, final QuoterStatusUpdate quoterStatusUpdate) {
        // The pusher is fetched from the context on each call rather than cached. The receiver is
        // shared, and each callback may belong to a different UI session, so caching one pusher
        // would send other sessions' messages to the wrong client.
        context.getPusher().pushToClient(quoterStatusUpdate);
    }

    /**
     * Any exception thrown while getting the pusher or pushing is not caught here and propagates
     * back to whoever invoked the handler; the same holds for every method in the class.
     */
    @Override
    public void onTradeReport(final UIContext context, final TradeReport tradeReport) {
        context.getPusher().pushToClient(tradeReport);
    }

    @Override
    public void onTradeRequestResponse(final UIContext context, final TradeRequestResponse tradeRequestResponse) {
        context.getPusher().pushToClient(tradeRequestResponse);
    }

    /**
     * List messages such as this one, and the security class, party, trade and order lists that
     * follow, are forwarded whole. The receiver does not split them, merge them or compare them
     * with lists it forwarded earlier.
     */
    @Override
    public void onSecurityList(final UIContext context, final SecurityList securityList) {
        context.getPusher().pushToClient(securityList);
    }

    @Override
    public void onSecurityClassList(final UIContext context, final SecurityClassList securityClassList) {
        context.getPusher().pushToClient(securityClassList);
    }

    @Override
    public void onPartyList(final UIContext context, final PartyList partyList) {
        context.getPusher().pushToClient(partyList);
    }

    @Override
    public void onTradeList(final UIContext context, final TradeList tradeList) {
        context.getPusher().pushToClient(tradeList);
    }

    /**
     * A request type is forwarded exactly like a report. The receiver draws no line between
     * messages that ask for something and messages that answer, so both kinds go to the client
     * through the same pusher call.
     */
    @Override
    public void onOrderListRequest(final UIContext context, final OrderListRequest orderListRequest) {
        context.getPusher().pushToClient(orderListRequest);
    }

    /**
     * The order list is pushed independently of the order list request above; nothing here pairs a
     * list with the request that produced it.
     */
    @Override
    public void onOrderList(final UIContext context, final OrderList orderList) {
        context.getPusher().pushToClient(orderList);
    }

    @Override
    public void onRequestForQuoteListRequest(final UIContext context, final RequestForQuoteListRequest requestForQuoteListRequest) {
        context.getPusher().pushToClient(requestForQuoteListRequest);
    }

    @Override
    public void onRequestForQuoteList(final UIContext context, final RequestForQuoteList requestForQuoteList) {
        context.getPusher().pushToClient(requestForQuoteList);
    }

    @Override
    public void onSupervisionReport(final UIContext context, final SupervisionReport supervisionReport) {
        context.getPusher().pushToClient(supervisionReport);
    }

    /**
     * Market data requests, their batch form and their cancellation each have their own handler,
     * but all three end in the same push. A batch is passed on as one object and is not unpacked
     * into single requests.
     */
    @Override
    public void onMarketDataRequest(final UIContext context, final MarketDataRequest marketDataRequest) {
        context.getPusher().pushToClient(marketDataRequest);
    }

    @Override
    public void onMarketDataRequestBatch(final UIContext context, final MarketDataRequestBatch marketDataRequestBatch) {
        context.getPusher().pushToClient(marketDataRequestBatch);
    }

    @Override
    public void onCancelMarketDataRequest(final UIContext context, final CancelMarketDataRequest cancelMarketDataRequest) {
        context.getPusher().pushToClient(cancelMarketDataRequest);
    }

    /**
     * Snapshots and incremental reports arrive through separate callbacks and are pushed in the
     * order those callbacks run. Any ordering between a snapshot and later reports therefore
     * depends on the caller, not on this class.
     */
    @Override
    public void onMarketDataSnapshot(final UIContext context, final MarketDataSnapshot marketDataSnapshot) {
        context.getPusher().pushToClient(marketDataSnapshot);
    }

    @Override
    public void onMarketDataReport(final UIContext context, final MarketDataReport marketDataReport) {
        context.getPusher().pushToClient(marketDataReport);
    }

    /**
     * Order entry and its follow-up actions, namely cancel, cancel-replace, suspend and resume,
     * are relayed as received. No order state is kept here, so nothing checks that a cancel or
     * replace refers to an order seen before.
     */
    @Override
    public void onNewOrderSingle(final UIContext context, final NewOrderSingle newOrderSingle) {
        context.getPusher().pushToClient(newOrderSingle);
    }

    @Override
    public void onExecutionReport(final UIContext context, final ExecutionReport executionReport) {
        context.getPusher().pushToClient(executionReport);
    }

    /**
     * Trade acknowledgements and their reports are separate callbacks with separate pushes; the
     * receiver does not link an acknowledgement to its trade report.
     */
    @Override
    public void onTradeAcknowledgement(final UIContext context, final TradeAcknowledgement tradeAcknowledgement) {
        context.getPusher().pushToClient(tradeAcknowledgement);
    }

    @Override
    public void onTradeAcknowledgementReport(final UIContext context, final TradeAcknowledgementReport tradeAcknowledgementReport) {
        context.getPusher().pushToClient(tradeAcknowledgementReport);
    }

    @Override
    public void onOrderCancelRequest(final UIContext context, final OrderCancelRequest orderCancelRequest) {
        context.getPusher().pushToClient(orderCancelRequest);
    }

    @Override
    public void onOrderCancelReplaceRequest(final UIContext context, final OrderCancelReplaceRequest orderCancelReplaceRequest) {
        context.getPusher().pushToClient(orderCancelReplaceRequest);
    }

    @Override
    public void onOrderSuspendRequest(final UIContext context, final OrderSuspendRequest orderSuspendRequest) {
        context.getPusher().pushToClient(orderSuspendRequest);
    }

    @Override
    public void onOrderResumeRequest(final UIContext context, final OrderResumeRequest orderResumeRequest) {
        context.getPusher().pushToClient(orderResumeRequest);
    }

    @Override
    public void onStpNotification(final UIContext context, final StpNotification stpNotification) {
        context.getPusher().pushToClient(stpNotification);
    }

    /**
     * The quote request, update and cancel handlers do no matching between a request and its later
     * update or cancel; each is an independent push.
     */
    @Override
    public void onQuoteRequest(final UIContext context, final QuoteRequest quoteRequest) {
        context.getPusher().pushToClient(quoteRequest);
    }

    @Override
    public void onUpdateQuoteRequest(final UIContext context, final UpdateQuoteRequest updateQuoteRequest) {
        context.getPusher().pushToClient(updateQuoteRequest);
    }

    @Override
    public void onCancelQuoteRequest(final UIContext context, final CancelQuoteRequest cancelQuoteRequest) {
        context.getPusher().pushToClient(cancelQuoteRequest);
    }

    @Override
    public void onRFQReport(final UIContext context, final RFQReport rfqReport) {
        context.getPusher().pushToClient(rfqReport);
    }

    @Override
    public void onQuoteMessage(final UIContext context, final QuoteMessage quoteMessage) {
        context.getPusher().pushToClient(quoteMessage);
    }

    @Override
    public void onQuoteCancel(final UIContext context, final QuoteCancel quoteCancel) {
        context.getPusher().pushToClient(quoteCancel);
    }

    @Override
    public void onQuoteStatusReport(final UIContext context, final QuoteStatusReport quoteStatusReport) {
        context.getPusher().pushToClient(quoteStatusReport);
    }

    /**
     * Logon and logout responses are pushed like any other message. This class does not alter or
     * close the context in response to them, so session lifecycle handling lies outside it.
     */
    @Override
    public void onLogonResponse(final UIContext context, final LogonResponse logonResponse) {
        context.getPusher().pushToClient(logonResponse);
    }

    @Override
    public void onLogoutResponse(final UIContext context, final LogoutResponse logoutResponse) {
        context.getPusher().pushToClient(logoutResponse);
    }

    @Override
    public void onAliveOrders(final UIContext context, final AliveOrders aliveOrders) {
        context.getPusher().pushToClient(aliveOrders);
    }

    @Override
    public void onChatNotification(final UIContext context, final ChatNotification chatNotification) {
        context.getPusher().pushToClient(chatNotification);
    }

    @Override
    public void onNegotiationNotification(final UIContext context, final NegotiationNotification negotiationNotification) {
        context.getPusher().pushToClient(negotiationNotification);
    }

    /**
     * Server info and node status messages pass through unchanged; this receiver keeps no view of
     * server or node state between calls.
     */
    @Override
    public void onServerInfo(final UIContext context, final ServerInfo serverInfo) {
        context.getPusher().pushToClient(serverInfo);
    }

    @Override
    public void onNodeStatusReport(final UIContext context, final NodeStatusReport nodeStatusReport) {
        context.getPusher().pushToClient(nodeStatusReport);
    }

    /**
     * Custom messages get no inspection of their content before the push, the same as the typed
     * messages.
     */
    @Override
    public void onCustomMessage(final UIContext context, final CustomMessage customMessage) {
        context.getPusher().pushToClient(customMessage);
    }

    @Override
    public void onSecurityChangeNotification(final UIContext context, final SecurityChangeNotification securityChangeNotification) {
        context.getPusher().pushToClient(securityChangeNotification);
    }

    /**
     * This handler pushes only to the one context it is given. Reaching several sessions means
     * calling it once per context, which is the caller's job.
     */
    @Override
    public void onBroadcastMessage(final UIContext context, final BroadcastMessage broadcastMessage) {
        context.getPusher().pushToClient(broadcastMessage);
    }

    @Override
    public void onChangeUserSettingsReport(final UIContext context, final ChangeUserSettingsReport changeUserSettingsReport) {
        context.getPusher().pushToClient(changeUserSettingsReport);
    }

    @Override
    public void onChangeNegotiationStateReport(final UIContext context, final ChangeNegotiationStateReport changeNegotiationStateReport) {
        context.getPusher().pushToClient(changeNegotiationStateReport);
    }

    @Override
    public void onMarketViewChangeReport(final UIContext context, final MarketViewChangeReport marketViewChangeReport) {
        context.getPusher().pushToClient(marketViewChangeReport);
    }

    @Override
    public void onMarketViewList(final UIContext context, final MarketViewList marketViewList) {
        context.getPusher().pushToClient(marketViewList);
    }

    @Override
    public void onExecutionReportListReport(final UIContext context, final ExecutionReportListReport executionReportListReport) {
        context.getPusher().pushToClient(executionReportListReport);
    }

    /**
     * Orchestrator rule and holiday lists are reference data here like any other list, forwarded
     * whole with no caching, so a later list does not replace anything held by this class.
     */
    @Override
    public void onOrchestratorRuleList(final UIContext context, final OrchestratorRuleList orchestratorRuleList) {
        context.getPusher().pushToClient(orchestratorRuleList);
    }

    @Override
    public void onHolidayList(final UIContext context, final HolidayList holidayList) {
        context.getPusher().pushToClient(holidayList);
    }

    /**
     * Countdown messages are forwarded each time a callback delivers one. The receiver does not
     * time or expire anything itself, so the pushes match exactly the ticks the caller delivers.
     */
    @Override
    public void onQuoteExpirationCountdown(final UIContext context, final QuoteExpirationCountdown quoteExpirationCountdown) {
        context.getPusher().pushToClient(quoteExpirationCountdown);
    }

    @Override
    public void onRFQExpirationCountdown(final UIContext context, final RFQExpirationCountdown rfqExpirationCountdown) {
        context.getPusher().pushToClient(rfqExpirationCountdown);
    }

    @Override
    public void onChangeOperatorRequest(final UIContext context, final ChangeOperatorRequest changeOperatorRequest) {
        context.getPusher().pushToClient(changeOperatorRequest);
    }

    @Override
    public void onChangeOperatorReport(final UIContext context, final ChangeOperatorReport changeOperatorReport) {
        context.getPusher().pushToClient(changeOperatorReport);
    }

    @Override
    public void onUserStatusList(final UIContext context, final UserStatusList userStatusList) {
        context.getPusher().pushToClient(userStatusList);
    }

    /**
     * Administrative, suspend-matching and resume-matching reports follow the same single-push
     * path. Matching state is not tracked in this class, so a resume is pushed even if no suspend
     * was seen.
     */
    @Override
    public void onAdministrativeMessageReport(final UIContext context, final AdministrativeMessageReport administrativeMessageReport) {
        context.getPusher().pushToClient(administrativeMessageReport);

    }

    @Override
    public void onSuspendMatchingReport(final UIContext context, final SuspendMatchingReport suspendMatchingReport) {
        context.getPusher().pushToClient(suspendMatchingReport);

    }

    @Override
    public void onResumeMatchingReport(final UIContext context, final ResumeMatchingReport resumeMatchingReport) {
        context.getPusher().pushToClient(resumeMatchingReport);

    }

    @Override
    public void onPositionList(final UIContext context, final PositionList positionList) {
        context.getPusher().pushToClient(positionList);
    }

    /**
     * RFQ action and state reports are pushed separately; the receiver does not combine an action
     * with the state it produced.
     */
    @Override
    public void onRFQActionReport(final UIContext context, final RFQActionReport rFQActionReport) {
        context.getPusher().pushToClient(rFQActionReport);
    }

    @Override
    public void onRFQStateReport(final UIContext context, final RFQStateReport rFQStateReport) {
        context.getPusher().pushToClient(rFQStateReport);
    }

    @Override
    public void onOrderActionReport(final UIContext context, final OrderActionReport orderActionReport) {
        context.getPusher().pushToClient(orderActionReport);
    }

    @Override
    public void onOrderStateReport(final UIContext context, final OrderStateReport orderStateReport) {
        context.getPusher().pushToClient(orderStateReport);
    }

    /**
     * An execution batch is handed to the pusher as a single object, giving one push per batch
     * rather than one per execution inside it.
     */
    @Override
    public void onExecutionBatchReport(final UIContext context, final ExecutionBatchReport executionBatchReport) {
        context.getPusher().pushToClient(executionBatchReport);
    }

    /**
     * RPC responses are not matched with any earlier request here. Pairing a response with its
     * call is left to whatever consumes the push.
     */
    @Override
    public void onRPCResponse(final UIContext context, final RPCResponse rpcResponse) {
        context.getPusher().pushToClient(rpcResponse);
    }

    /**
     * Strategy creation, cancellation, report and list messages each map to one push, with no
     * strategy registry kept to check that a cancel matches a known strategy.
     */
    @Override
    public void onNewStrategy(final UIContext context, final NewStrategy newStrategy) {
        context.getPusher().pushToClient(newStrategy);
    }

    @Override
    public void onCancelStrategy(final UIContext context, final CancelStrategy cancelStrategy) {
        context.getPusher().pushToClient(cancelStrategy);
    }

    @Override
    public void onStrategyReport(final UIContext context, final StrategyReport strategyReport) {
        context.getPusher().pushToClient(strategyReport);
    }

    @Override
    public void onStrategyList(final UIContext context, final StrategyList strategyList) {
        context.getPusher().pushToClient(strategyList);
    }

    @Override
    public void onChatActionReport(final UIContext context, final ChatActionReport chatActionReport) {
        context.getPusher().pushToClient(chatActionReport);
    }

    @Override
    public void onConversationList(final UIContext context, final ConversationList conversationList) {
        context.getPusher().pushToClient(conversationList);
    }

    /**
     * Position request, batch, cancel, notification and report mirror the market data handlers:
     * one push per callback and no subscription bookkeeping.
     */
    @Override
    public void onPositionRequest(final UIContext context, final PositionRequest positionRequest) {
        context.getPusher().pushToClient(positionRequest);
    }

    @Override
    public void onPositionRequestBatch(final UIContext context, final PositionRequestBatch positionRequestBatch) {
        context.getPusher().pushToClient(positionRequestBatch);
    }

    @Override
    public void onCancelPositionRequest(final UIContext context, final CancelPositionRequest cancelPositionRequest) {
        context.getPusher().pushToClient(cancelPositionRequest);
    }

    @Override
    public void onPositionNotification(final UIContext context, final PositionNotification positionNotification) {
        context.getPusher().pushToClient(positionNotification);
    }

    @Override
    public void onPositionReport(final UIContext context, final PositionReport positionReport) {
        context.getPusher().pushToClient(positionReport);
    }

    /**
     * Trading session lists, status updates and list requests are forwarded in the order the
     * callbacks are invoked, with nothing combining a status with the list it belongs to.
     */
    @Override
    public void onTradingSessionList(final UIContext context, final TradingSessionList tradingSessionList) {
        context.getPusher().pushToClient(tradingSessionList);
    }

    @Override
    public void onTradingSessionStatus(final UIContext context, final TradingSessionStatus tradingSessionStatus) {
        context.getPusher().pushToClient(tradingSessionStatus);
    }

    @Override
    public void onTradingSessionListRequest(final UIContext context, final TradingSessionListRequest tradingSessionListRequest) {
        context.getPusher().pushToClient(tradingSessionListRequest);
    }

    /**
     * Change notifications for users, user groups, security class definitions and trading sessions
     * are pushed without refreshing any list, since the receiver holds none. Applying them to
     * lists pushed earlier is left to whatever consumes them.
     */
    @Override
    public void onUserChangeNotification(final UIContext context, final UserChangeNotification userChangeNotification) {
        context.getPusher().pushToClient(userChangeNotification);
    }

    @Override
    public void onUserGroupChangeNotification(final UIContext context, final UserGroupChangeNotification userGroupChangeNotification) {
        context.getPusher().pushToClient(userGroupChangeNotification);
    }

    @Override
    public void onSecurityClassDefinitionChangeNotification(final UIContext context, final SecurityClassDefinitionChangeNotification securityClassDefinitionChangeNotification) {
        context.getPusher().pushToClient(securityClassDefinitionChangeNotification);
    }

    /**
     * Adding a method without a default body to the STServiceReceiver contract requires a matching
     * handler here, since this class implements that interface directly. Giving it the same single
     * push keeps it consistent with every other handler.
     */
    @Override
    public void onTradingSessionChangeNotification(final UIContext context, final TradingSessionChangeNotification tradingSessionChangeNotification) {
        context.getPusher().pushToClient(tradingSessionChangeNotification);
    }
}
