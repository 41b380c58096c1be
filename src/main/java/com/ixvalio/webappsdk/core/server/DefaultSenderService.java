/*
 * Implements the STServiceSender contract by routing every typed outgoing message through one
 * protected send method. Each public send method takes one concrete message type, which compiles
 * only because each is a Message, and passes it on unchanged. send asks the injected
 * MessageFilterChainFactory for a chain and calls doFilter with the message, so the filters the
 * factory builds decide what happens to the message. The factory and the session manager are
 * supplied through setters, and the factory must be set before the first send call.
 */
package com.ixvalio.webappsdk.core.server;

import com.ixvalio.messages.Message;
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
import com.ixvalio.webappsdk.clustering.STServiceSender;
import com.ixvalio.webappsdk.core.server.filter.MessageFilterChain;
import com.ixvalio.webappsdk.core.server.filter.impl.MessageFilterChainFactory;
import com.ixvalio.webappsdk.core.server.session.SessionManager;

/**
 * Holds no per-message state of its own. Its only fields are the two collaborators injected
 * through setters, so the handling of every message type is decided by the chain the factory
 * builds.
 */
public class DefaultSenderService implements STServiceSender {

    /**
     * Protected so subclasses can use it directly. It is assigned through setSessionManager and
     * plays no part in the send path shown here.
     */
    protected SessionManager sessionManager;

    /**
     * Supplies the filter chain for every send. It starts as null, so a send made before
     * setChainFactory fails with a NullPointerException when newMessageFilterChain is called.
     */
    private MessageFilterChainFactory chainFactory;

    /**
     * Every public send method goes through here, so overriding this method in a subclass changes
     * the handling of every message type at once. It passes the message on without checking it: a
     * null argument reaches the chain as null. Any exception thrown by a filter propagates back to
     * the caller of the public method.
     */
    protected void send(Message message) {
        // A chain is requested from the factory on each call rather than kept in a field. As a
        // result, a chain that tracks its progress through the filters starts fresh for each
        // message instead of carrying its position over from an earlier one.
        MessageFilterChain messageFilterChain = chainFactory.newMessageFilterChain();
        // The call is synchronous: send returns only after doFilter returns, and nothing from the
        // chain is passed back to the caller.
        messageFilterChain.doFilter(message);
    }

    /**
     * Must be called during wiring, before any send method. Because each send reads the field
     * again, replacing the factory later affects only chains obtained after the assignment.
     */
    public void setChainFactory(MessageFilterChainFactory chainFactory) {
        this.chainFactory = chainFactory;
    }

    /**
     * The trade create, correct and cancel requests below all take the same path. The method's
     * parameter type fixes only the compile-time argument, and the filters receive it as a plain
     * Message.
     */
    @Override
    public void sendTradeCreateRequest(TradeCreateRequest tradeCreateRequest) {
        send(tradeCreateRequest);
    }

    @Override
    public void sendTradeCorrectRequest(TradeCorrectRequest tradeCorrectRequest) {
        send(tradeCorrectRequest);
    }

    @Override
    public void sendTradeCancelRequest(TradeCancelRequest tradeCancelRequest) {
        send(tradeCancelRequest);
    }

    /**
     * The set is sent as one message. Whatever it holds, the chain receives it in a single
     * doFilter call, not one call per item.
     */
    @Override
    public void sendSecurityMessageSet(SecurityMessageSet securityMessageSet) {
        send(securityMessageSet);
    }

    @Override
    public void sendSecurityList(SecurityList securityList) {
        send(securityList);
    }

    @Override
    public void sendSecurityListRequest(SecurityListRequest securityListRequest) {
        send(securityListRequest);
    }

    @Override
    public void sendSecurityClassListRequest(SecurityClassListRequest securityClassListRequest) {
        send(securityClassListRequest);
    }

    @Override
    public void sendPartyListRequest(PartyListRequest partyListRequest) {
        send(partyListRequest);
    }

    @Override
    public void sendTradeListRequest(TradeListRequest tradeListRequest) {
        send(tradeListRequest);
    }

    @Override
    public void sendOrderListRequest(OrderListRequest orderListRequest) {
        send(orderListRequest);
    }

    /**
     * List-type messages such as OrderList travel the same send path as requests. Nothing here
     * tells requests apart from responses or reports, so any routing by kind has to happen inside
     * the filters.
     */
    @Override
    public void sendOrderList(OrderList orderList) {
        send(orderList);
    }

    @Override
    public void sendRequestForQuoteListRequest(RequestForQuoteListRequest requestForQuoteListRequest) {
        send(requestForQuoteListRequest);
    }

    @Override
    public void sendRequestForQuoteList(RequestForQuoteList requestForQuoteList) {
        send(requestForQuoteList);
    }

    @Override
    public void sendSupervisionRequest(SupervisionRequest supervisionRequest) {
        send(supervisionRequest);
    }

    @Override
    public void sendSupervisionCancelRequest(SupervisionCancelRequest supervisionCancelRequest) {
        send(supervisionCancelRequest);
    }

    @Override
    public void sendMarketDataRequest(MarketDataRequest marketDataRequest) {
        send(marketDataRequest);
    }

    /**
     * Batch types are not split here. The batch object goes through one chain in one doFilter
     * call, so a filter that stops it stops every entry at once.
     */
    @Override
    public void sendMarketDataRequestBatch(MarketDataRequestBatch marketDataRequestBatch) {
        send(marketDataRequestBatch);
    }

    @Override
    public void sendCancelMarketDataRequest(CancelMarketDataRequest cancelMarketDataRequest) {
        send(cancelMarketDataRequest);
    }

    @Override
    public void sendMarketDataSnapshotBatch(MarketDataSnapshotBatch marketDataSnapshotBatch) {
        send(marketDataSnapshotBatch);
    }

    @Override
    public void sendMarketDataSnapshot(MarketDataSnapshot marketDataSnapshot) {
        send(marketDataSnapshot);
    }

    @Override
    public void sendMarketDataReport(MarketDataReport marketDataReport) {
        send(marketDataReport);
    }

    @Override
    public void sendNewOrderSingle(NewOrderSingle newOrderSingle) {
        send(newOrderSingle);
    }

    /**
     * An ExecutionReport gets no special treatment compared with the NewOrderSingle above; both
     * reach the same factory and filters.
     */
    @Override
    public void sendExecutionReport(ExecutionReport executionReport) {
        send(executionReport);
    }

    @Override
    public void sendTradeAcknowledgement(TradeAcknowledgement tradeAcknowledgement) {
        send(tradeAcknowledgement);
    }

    @Override
    public void sendTradeAcknowledgementReport(TradeAcknowledgementReport tradeAcknowledgementReport) {
        send(tradeAcknowledgementReport);
    }

    /**
     * Cancel, cancel-replace, suspend and resume requests for single orders each get their own
     * chain call. Sending several of them produces several independent chains, run in the order
     * the caller makes the calls.
     */
    @Override
    public void sendOrderCancelRequest(OrderCancelRequest orderCancelRequest) {
        send(orderCancelRequest);
    }

    @Override
    public void sendOrderCancelReplaceRequest(OrderCancelReplaceRequest orderCancelReplaceRequest) {
        send(orderCancelReplaceRequest);
    }

    @Override
    public void sendOrderSuspendRequest(OrderSuspendRequest orderSuspendRequest) {
        send(orderSuspendRequest);
    }

    @Override
    public void sendOrderResumeRequest(OrderResumeRequest orderResumeRequest) {
        send(orderResumeRequest);
    }

    /**
     * Like the other batch senders, this passes one OrderCancelRequestBatch object, so the order
     * of its entries is whatever the batch itself holds.
     */
    @Override
    public void sendOrderCancelRequestBatch(OrderCancelRequestBatch orderCancelRequestBatch) {
        send(orderCancelRequestBatch);
    }

    @Override
    public void sendOrderSuspendRequestBatch(OrderSuspendRequestBatch orderSuspendRequestBatch) {
        send(orderSuspendRequestBatch);
    }

    @Override
    public void sendOrderResumeRequestBatch(OrderResumeRequestBatch orderResumeRequestBatch) {
        send(orderResumeRequestBatch);
    }

    @Override
    public void sendQuoteRequest(QuoteRequest quoteRequest) {
        send(quoteRequest);
    }

    @Override
    public void sendUpdateQuoteRequest(UpdateQuoteRequest updateQuoteRequest) {
        send(updateQuoteRequest);
    }

    @Override
    public void sendCancelQuoteRequest(CancelQuoteRequest cancelQuoteRequest) {
        send(cancelQuoteRequest);
    }

    @Override
    public void sendRFQReport(RFQReport rfqReport) {
        send(rfqReport);
    }

    @Override
    public void sendQuoteMessage(QuoteMessage quoteMessage) {
        send(quoteMessage);
    }

    @Override
    public void sendQuoteCancel(QuoteCancel quoteCancel) {
        send(quoteCancel);
    }

    @Override
    public void sendQuoteStatusReport(QuoteStatusReport quoteStatusReport) {
        send(quoteStatusReport);
    }

    @Override
    public void sendAcceptQuoteRequest(AcceptQuoteRequest acceptQuoteRequest) {
        send(acceptQuoteRequest);
    }

    @Override
    public void sendMineQuoteRequest(MineQuoteRequest mineQuoteRequest) {
        send(mineQuoteRequest);
    }

    @Override
    public void sendDiscardQuoteRequest(DiscardQuoteRequest discardQuoteRequest) {
        send(discardQuoteRequest);
    }

    @Override
    public void sendTradeQuoteRequest(TradeQuoteRequest tradeQuoteRequest) {
        send(tradeQuoteRequest);
    }

    /**
     * Logon and Logout use the same chain as trading messages. This class keeps no record of
     * whether a logon has been sent, so it does not hold back other messages before one.
     */
    @Override
    public void sendLogon(Logon logon) {
        send(logon);
    }

    @Override
    public void sendLogout(Logout logout) {
        send(logout);
    }

    @Override
    public void sendGatewayRestate(GatewayRestate gatewayRestate) {
        send(gatewayRestate);
    }

    @Override
    public void sendAliveOrders(AliveOrders aliveOrders) {
        send(aliveOrders);
    }

    @Override
    public void sendChatAction(ChatAction chatAction) {
        send(chatAction);
    }

    @Override
    public void sendServerInfo(ServerInfo serverInfo) {
        send(serverInfo);
    }

    @Override
    public void sendNodeStatusRequest(NodeStatusRequest nodeStatusRequest) {
        send(nodeStatusRequest);
    }

    /**
     * A CustomMessage takes the same path as the typed messages, so filters see it as one more
     * Message instance.
     */
    @Override
    public void sendCustomMessage(CustomMessage customMessage) {
        send(customMessage);
    }

    @Override
    public void sendChangeUserSettingsRequest(ChangeUserSettingsRequest changeUserSettingsRequest) {
        send(changeUserSettingsRequest);
    }

    @Override
    public void sendChangeNegotiationStateRequest(ChangeNegotiationStateRequest changeNegotiationStateRequest) {
        send(changeNegotiationStateRequest);
    }

    @Override
    public void sendMarketViewChangeRequest(MarketViewChangeRequest marketViewChangeRequest) {
        send(marketViewChangeRequest);
    }

    @Override
    public void sendMarketViewListRequest(MarketViewListRequest marketViewListRequest) {
        send(marketViewListRequest);
    }

    @Override
    public void sendExecutionReportList(ExecutionReportList executionReportList) {
        send(executionReportList);
    }

    @Override
    public void sendOrchestratorRuleListRequest(OrchestratorRuleListRequest orchestratorRuleListRequest) {
        send(orchestratorRuleListRequest);
    }

    @Override
    public void sendHolidayListRequest(HolidayListRequest holidayListRequest) {
        send(holidayListRequest);
    }

    @Override
    public void sendChangeOperatorRequest(ChangeOperatorRequest changeOperatorRequest) {
        send(changeOperatorRequest);
    }

    @Override
    public void sendUserStatusListRequest(UserStatusListRequest userStatusListRequest) {
        send(userStatusListRequest);
    }

    @Override
    public void sendUserStatusList(UserStatusList userStatusList) {
        send(userStatusList);
    }

    @Override
    public void sendAdministrativeMessage(AdministrativeMessage administrativeMessage) {
        send(administrativeMessage);
    }

    @Override
    public void sendSuspendMatchingRequestBatch(SuspendMatchingRequestBatch suspendMatchingRequestBatch) {
        send(suspendMatchingRequestBatch);
    }

    @Override
    public void sendResumeMatchingRequestBatch(ResumeMatchingRequestBatch resumeMatchingRequestBatch) {
        send(resumeMatchingRequestBatch);
    }

    /**
     * The position list request and the position and strategy senders that follow add no handling
     * of their own; only the argument type differs from method to method.
     */
    @Override
    public void sendPositionListRequest(PositionListRequest positionListRequest) {
        send(positionListRequest);
    }

    @Override
    public void sendRFQAction(RFQAction rfqAction) {
        send(rfqAction);
    }

    @Override
    public void sendOrderAction(OrderAction orderAction) {
        send(orderAction);
    }

    /**
     * This method neither waits for nor returns any reply to the RPCRequest. It returns as soon as
     * the chain has finished with the request.
     */
    @Override
    public void sendRPCRequest(RPCRequest rpcRequest) {
        send(rpcRequest);
    }

    @Override
    public void sendNewStrategy(NewStrategy newStrategy) {
        send(newStrategy);
    }

    @Override
    public void sendCancelStrategy(CancelStrategy cancelStrategy) {
        send(cancelStrategy);
    }

    @Override
    public void sendStrategyListRequest(StrategyListRequest strategyListRequest) {
        send(strategyListRequest);
    }

    @Override
    public void sendConversationListRequest(ConversationListRequest conversationListRequest) {
        send(conversationListRequest);
    }

    @Override
    public void sendPositionRequest(PositionRequest positionRequest) {
        send(positionRequest);
    }

    @Override
    public void sendCancelPositionRequest(CancelPositionRequest cancelPositionRequest) {
        send(cancelPositionRequest);
    }

    @Override
    public void sendStrategyReport(StrategyReport strategyReport) {
        send(strategyReport);
    }

    @Override
    public void sendTradingSessionList(TradingSessionList tradingSessionList) {
        send(tradingSessionList);
    }

    @Override
    public void sendTradingSessionStatus(TradingSessionStatus tradingSessionStatus) {
        send(tradingSessionStatus);
    }

    @Override
    public void sendTradingSessionListRequest(TradingSessionListRequest tradingSessionListRequest) {
        send(tradingSessionListRequest);
    }

    /**
     * Every sender method follows this same one-line pattern of forwarding to send, which keeps
     * every message type on the filter chain.
     */
    @Override
    public void sendPositionRequestBatch(PositionRequestBatch positionRequestBatch) {
        send(positionRequestBatch);
    }

    /**
     * Set by setter injection, like the chain factory. Unlike the factory, nothing in send depends
     * on it, so sends work even if it is never set.
     */
    public void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }
}
