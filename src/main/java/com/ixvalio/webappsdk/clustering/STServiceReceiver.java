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
 * This interface should be implemented by the client of the SDK in order to provide the SDK with functions that are called when a message
 * is  received from the engine. The implementor of this interface is then called the "receiver", and the messages received are dispatched to the
 * matching callBack of the receiver.
 */
public interface STServiceReceiver
{
    //////////////
    //Callbacks //
    /////////////

    /**
     * This method is invoked by the SDK when a Quoter Status Update has been received.
     *
     * @param uiContext           The {@code uiContext} of that session.
     * @param quoterStatusUpdate The Quoter Status Update containing all required details.
     */
    void onQuoterStatusUpdate(UIContext uiContext, QuoterStatusUpdate quoterStatusUpdate);

    /**
     * This method is invoked by the SDK when an Trade Report has been received.
     *
     * @param uiContext     The {@code uiContext} of that session.
     * @param tradeReport The Trade Report containing all required details.
     */
    void onTradeReport(UIContext uiContext, TradeReport tradeReport);

    /**
     * This method is invoked by the SDK when a Trade Request Response has been received.
     *
     * @param uiContext             The {@code uiContext} of that session.
     * @param tradeRequestResponse The Trade Request Response containing all required details.
     */
    void onTradeRequestResponse(UIContext uiContext, TradeRequestResponse tradeRequestResponse);

    /**
     * This method is invoked by the SDK when a Security List has been received.
     *
     * @param uiContext    The {@code uiContext} of that session.
     * @param securityList The Security List containing all required details.
     */
    void onSecurityList(UIContext uiContext, SecurityList securityList);

    /**
     * This method is invoked by the SDK when a Security Class List has been received.
     *
     * @param uiContext         The {@code uiContext} of that session.
     * @param securityClassList The Security Class List containing all required details.
     */
    void onSecurityClassList(UIContext uiContext, SecurityClassList securityClassList);

    /**
     * This method is invoked by the SDK when a Party List has been received.
     *
     * @param uiContext The {@code uiContext} of that session.
     * @param partyList   The Party List containing all required details.
     */
    void onPartyList(UIContext uiContext, PartyList partyList);

    /**
     * This method is invoked by the SDK when a Trade List has been received.
     *
     * @param uiContext The {@code uiContext} of that session.
     * @param tradeList   The Trade List containing all required details.
     */
    void onTradeList(UIContext uiContext, TradeList tradeList);

    /**
     * This method is invoked by the SDK when an Order List Request has been received.
     *
     * @param uiContext        The {@code uiContext} of that session.
     * @param orderListRequest The Order List Request containing all required details.
     */
    void onOrderListRequest(UIContext uiContext, OrderListRequest orderListRequest);

    /**
     * This method is invoked by the SDK when an Order List has been received.
     *
     * @param uiContext The {@code uiContext} of that session.
     * @param orderList   The Order List containing all required details.
     */
    void onOrderList(UIContext uiContext, OrderList orderList);

    /**
     * This method is invoked by the SDK when a Request for Quote List Request has been received.
     *
     * @param uiContext             The {@code uiContext} of that session.
     * @param quoteListRequest The Request for Quote List Request containing all required details.
     */
    void onRequestForQuoteListRequest(UIContext uiContext, RequestForQuoteListRequest quoteListRequest);

    /**
     * This method is invoked by the SDK when a Request for Quote List has been received.
     *
     * @param uiContext       The {@code uiContext} of that session.
     * @param quoteList The Request for Quote List containing all required details.
     */
    void onRequestForQuoteList(UIContext uiContext, RequestForQuoteList quoteList);

    /**
     * This method is invoked by the SDK when a Supervision Report has been received.
     *
     * @param uiContext           The {@code uiContext} of that session.
     * @param supervisionReport The Supervision Report containing all required details.
     */
    void onSupervisionReport(UIContext uiContext, SupervisionReport supervisionReport);

    /**
     * This method is invoked by the SDK when a Market Data Request has been received.
     *
     * @param uiContext             The {@code uiContext} of that session.
     * @param marketDataRequest The Market Data Request containing all required details.
     */
    void onMarketDataRequest(UIContext uiContext, MarketDataRequest marketDataRequest);

    /**
     * This method is invoked by the SDK when a Market Data Request Batch has been received.
     *
     * @param uiContext             The {@code uiContext} of that session.
     * @param marketDataRequestBatch The Market Data Request Batch containing all required details.
     */
    void onMarketDataRequestBatch(UIContext uiContext, MarketDataRequestBatch marketDataRequestBatch);

    /**
     * This method is invoked by the SDK when a Cancel Market Data Request has been received.
     *
     * @param uiContext                   The {@code uiContext} of that session.
     * @param cancelMarketDataRequest The Cancel Market Data Request containing all required details.
     */
    void onCancelMarketDataRequest(UIContext uiContext, CancelMarketDataRequest cancelMarketDataRequest);

    /**
     * This method is invoked by the SDK when a Market Data Snapshot has been received.
     *
     * @param uiContext            The {@code uiContext} of that session.
     * @param marketDataSnapshot The Market Data Snapshot containing all required details.
     */
    void onMarketDataSnapshot(UIContext uiContext, MarketDataSnapshot marketDataSnapshot);

    /**
     * This method is invoked by the SDK when a Market Data Report has been received.
     *
     * @param uiContext          The {@code uiContext} of that session.
     * @param marketDataReport The Market Data Report containing all required details.
     */
    void onMarketDataReport(UIContext uiContext, MarketDataReport marketDataReport);

    /**
     * This method is invoked by the SDK when a New Order Single has been received.
     *
     * @param uiContext        The {@code uiContext} of that session.
     * @param newOrderSingle The New Order Single containing all required details.
     */
    void onNewOrderSingle(UIContext uiContext, NewOrderSingle newOrderSingle);

    /**
     * This method is invoked by the SDK when an Execution Report has been received.
     *
     * @param uiContext        The {@code uiContext} of that session.
     * @param executionReport The Execution Report containing all required details.
     */
    void onExecutionReport(UIContext uiContext, ExecutionReport executionReport);

    /**
     * This method is invoked by the SDK when a Trade Acknowledgement has been received.
     *
     * @param uiContext               The {@code uiContext} of that session.
     * @param tradeAcknowledgement The Trade Acknowledgement containing all required details.
     */
    void onTradeAcknowledgement(UIContext uiContext, TradeAcknowledgement tradeAcknowledgement);

    /**
     * This method is invoked by the SDK when a Trade Acknowledgement Report has been received.
     *
     * @param uiContext                     The {@code uiContext} of that session.
     * @param tradeAcknowledgementReport The Trade Acknowledgement Report containing all required details.
     */
    void onTradeAcknowledgementReport(UIContext uiContext, TradeAcknowledgementReport tradeAcknowledgementReport);

    /**
     * This method is invoked by the SDK when an Order Cancel Request has been received.
     *
     * @param uiContext                 The {@code uiContext} of that session.
     * @param orderCancelRequest The Order Cancel Request containing all required details.
     */
    void onOrderCancelRequest(UIContext uiContext, OrderCancelRequest orderCancelRequest);

    /**
     * This method is invoked by the SDK when an Order Cancel Replace Request has been received.
     *
     * @param uiContext                         The {@code uiContext} of that session.
     * @param orderCancelReplaceRequest The Order Cancel Replace Request containing all required details.
     */
    void onOrderCancelReplaceRequest(UIContext uiContext, OrderCancelReplaceRequest orderCancelReplaceRequest);

    /**
     * This method is invoked by the SDK when an Order Suspend Request has been received.
     *
     * @param uiContext                   The {@code uiContext} of that session.
     * @param orderSuspendRequest The Order Suspend Request containing all required details.
     */
    void onOrderSuspendRequest(UIContext uiContext, OrderSuspendRequest orderSuspendRequest);

    /**
     * This method is invoked by the SDK when an Order Resume Request has been received.
     *
     * @param uiContext                   The {@code uiContext} of that session.
     * @param orderResumeRequest The Order Resume Request containing all required details.
     */
    void onOrderResumeRequest(UIContext uiContext, OrderResumeRequest orderResumeRequest);

    /**
     * This method is invoked by the SDK when an Stp Notification has been received.
     *
     * @param uiContext               The {@code uiContext} of that session.
     * @param stpNotification The Stp Notification containing all required details.
     */
    void onStpNotification(UIContext uiContext, StpNotification stpNotification);

    /**
     * This method is invoked by the SDK when a Quote Request has been received.
     *
     * @param uiContext         The {@code uiContext} of that session.
     * @param quoteRequest The Quote Request containing all required details.
     */
    void onQuoteRequest(UIContext uiContext, QuoteRequest quoteRequest);

    /**
     * This method is invoked by the SDK when an Update Quote Request has been received.
     *
     * @param uiContext               The {@code uiContext} of that session.
     * @param updateQuoteRequest The Update Quote Request containing all required details.
     */
    void onUpdateQuoteRequest(UIContext uiContext, UpdateQuoteRequest updateQuoteRequest);

    /**
     * This method is invoked by the SDK when a Cancel Quote Request has been received.
     *
     * @param uiContext               The {@code uiContext} of that session.
     * @param cancelQuoteRequest The Cancel Quote Request containing all required details.
     */
    void onCancelQuoteRequest(UIContext uiContext, CancelQuoteRequest cancelQuoteRequest);

    /**
     * This method is invoked by the SDK when a RFQ Report has been received.
     *
     * @param uiContext     The {@code uiContext} of that session.
     * @param rFQReport The RFQ Report containing all required details.
     */
    void onRFQReport(UIContext uiContext, RFQReport rFQReport);

    /**
     * This method is invoked by the SDK when a Quote Message has been received.
     *
     * @param uiContext         The {@code uiContext} of that session.
     * @param quoteMessage The Quote Message containing all required details.
     */
    void onQuoteMessage(UIContext uiContext, QuoteMessage quoteMessage);

    /**
     * This method is invoked by the SDK when a Quote Cancel has been received.
     *
     * @param uiContext      The {@code uiContext} of that session.
     * @param quoteCancel The Quote Cancel containing all required details.
     */
    void onQuoteCancel(UIContext uiContext, QuoteCancel quoteCancel);

    /**
     * This method is invoked by the SDK when a Quote Status Report has been received.
     *
     * @param uiContext          The {@code uiContext} of that session.
     * @param quoteStatusReport The Quote Status Report containing all required details.
     */
    void onQuoteStatusReport(UIContext uiContext, QuoteStatusReport quoteStatusReport);

    /**
     * This method is invoked by the SDK when a Logon Response has been received.
     *
     * @param uiContext      The {@code uiContext} of that session.
     * @param logonResponse The Logon Response containing all required details.
     */
    void onLogonResponse(UIContext uiContext, LogonResponse logonResponse);

    /**
     * This method is invoked by the SDK when a Logout Response has been received.
     *
     * @param uiContext       The {@code uiContext} of that session.
     * @param logoutResponse The Logout Response containing all required details.
     */
    void onLogoutResponse(UIContext uiContext, LogoutResponse logoutResponse);

    /**
     * This method is invoked by the SDK when an Alive Orders has been received.
     *
     * @param uiContext     The {@code uiContext} of that session.
     * @param aliveOrders The Alive Orders containing all required details.
     */
    void onAliveOrders(UIContext uiContext, AliveOrders aliveOrders);

    /**
     * This method is invoked by the SDK when a Chat Notification has been received.
     *
     * @param uiContext         The {@code uiContext} of that session.
     * @param chatNotification The Chat Notification containing all required details.
     */
    void onChatNotification(UIContext uiContext, ChatNotification chatNotification);

    /**
     * This method is invoked by the SDK when a Negotiation Notification has been received.
     *
     * @param uiContext               The {@code uiContext} of that session.
     * @param negotiationNotification The Negotiation Notification containing all required details.
     */
    void onNegotiationNotification(UIContext uiContext, NegotiationNotification negotiationNotification);

    /**
     * This method is invoked by the SDK when a Server Info has been received.
     *
     * @param uiContext   The {@code uiContext} of that session.
     * @param serverInfo The Server Info containing all required details.
     */
    void onServerInfo(UIContext uiContext, ServerInfo serverInfo);

    /**
     * This method is invoked by the SDK when a Node Status Report has been received.
     *
     * @param uiContext         The {@code uiContext} of that session.
     * @param nodeStatusReport The Node Status Report containing all required details.
     */
    void onNodeStatusReport(UIContext uiContext, NodeStatusReport nodeStatusReport);

    /**
     * This method is invoked by the SDK when a Custom Message has been received.
     *
     * @param uiContext      The {@code uiContext} of that session.
     * @param customMessage The Custom Message containing all required details.
     */
    void onCustomMessage(UIContext uiContext, CustomMessage customMessage);

    /**
     * This method is invoked by the SDK when a
     * Security Change Notification has been received.
     *
     * @param uiContext                         The {@code uiContext} of that session.
     * @param securityChangeNotification The Security Change Notification containing all required details.
     */
    void onSecurityChangeNotification(UIContext uiContext, SecurityChangeNotification securityChangeNotification);

    /**
     * This method is invoked by the SDK when a Broadcast Message has been received.
     *
     * @param uiContext          The {@code uiContext} of that session.
     * @param broadcastMessage The Broadcast Message containing all required details.
     */
    void onBroadcastMessage(UIContext uiContext, BroadcastMessage broadcastMessage);

    /**
     * This method is invoked by the SDK when a Change User Settings Report has been received.
     *
     * @param uiContext                   The {@code uiContext} of that session.
     * @param changeUserSettingsReport The Change User Settings Report containing all required details.
     */
    void onChangeUserSettingsReport(UIContext uiContext, ChangeUserSettingsReport changeUserSettingsReport);

    /**
     * This method is invoked by the SDK when a Change Negotiation State Report has been received.
     *
     * @param uiContext                       The {@code uiContext} of that session.
     * @param changeNegotiationStateReport The Change Negotiation State Report containing all required details.
     */
    void onChangeNegotiationStateReport(UIContext uiContext, ChangeNegotiationStateReport changeNegotiationStateReport);

    /**
     * This method is invoked by the SDK when a Market View Change Report has been received.
     *
     * @param uiContext                 The {@code uiContext} of that session.
     * @param marketViewChangeReport The Market View Change Report containing all required details.
     */
    void onMarketViewChangeReport(UIContext uiContext, MarketViewChangeReport marketViewChangeReport);

    /**
     * This method is invoked by the SDK when a Market View List has been received.
     *
     * @param uiContext      The {@code uiContext} of that session.
     * @param marketViewList The Market View List containing all required details.
     */
    void onMarketViewList(UIContext uiContext, MarketViewList marketViewList);

    /**
     * This method is invoked by the SDK when an Execution Report List Report has been received.
     *
     * @param uiContext                 The {@code uiContext} of that session.
     * @param executionReportListReport The Execution Report List Report containing all required details.
     */
    void onExecutionReportListReport(UIContext uiContext, ExecutionReportListReport executionReportListReport);

    /**
     * This method is invoked by the SDK when an Orchestrator Rule List has been received.
     *
     * @param uiContext            The {@code uiContext} of that session.
     * @param orchestratorRuleList The Orchestrator Rule List containing all required details.
     */
    void onOrchestratorRuleList(UIContext uiContext, OrchestratorRuleList orchestratorRuleList);

    /**
     * This method is invoked by the SDK when an Holiday List has been received.
     *
     * @param uiContext   The {@code uiContext} of that session.
     * @param holidayList The Holiday List containing all required details.
     */
    void onHolidayList(UIContext uiContext, HolidayList holidayList);

    /**
     * This method is invoked by the SDK when a Quote Expiration Countdown has been received.
     *
     * @param uiContext                   The {@code uiContext} of that session.
     * @param quoteExpirationCountdown The Quote Expiration Countdown containing all required details.
     */
    void onQuoteExpirationCountdown(UIContext uiContext, QuoteExpirationCountdown quoteExpirationCountdown);

    /**
     * This method is invoked by the SDK when a RFQ Expiration Countdown has been received.
     *
     * @param uiContext               The {@code uiContext} of that session.
     * @param rFQExpirationCountdown The RFQ Expiration Countdown containing all required details.
     */
    void onRFQExpirationCountdown(UIContext uiContext, RFQExpirationCountdown rFQExpirationCountdown);

    /**
     * This method is invoked by the SDK when a Change Operator Request has been received.
     *
     * @param uiContext             The {@code uiContext} of that session.
     * @param changeOperatorRequest The Change Operator Request containing all required details.
     */
    void onChangeOperatorRequest(UIContext uiContext, ChangeOperatorRequest changeOperatorRequest);

    /**
     * This method is invoked by the SDK when a Change Operator Report has been received.
     *
     * @param uiContext            The {@code uiContext} of that session.
     * @param changeOperatorReport The Change Operator Report containing all required details.
     */
    void onChangeOperatorReport(UIContext uiContext, ChangeOperatorReport changeOperatorReport);

    /**
     * This method is invoked by the SDK when a User Status List has been received.
     *
     * @param uiContext      The {@code uiContext} of that session.
     * @param userStatusList The User Status List containing all required details.
     */
    void onUserStatusList(UIContext uiContext, UserStatusList userStatusList);

    /**
     * This method is invoked by the SDK when an Administrative Message Report has been received.
     *
     * @param uiContext                     The {@code uiContext} of that session.
     * @param administrativeMessageReport The Administrative Message Report containing all required details.
     */
    void onAdministrativeMessageReport(UIContext uiContext, AdministrativeMessageReport administrativeMessageReport);

    /**
     * This method is invoked by the SDK when a Suspend Matching Report has been received.
     *
     * @param uiContext              The {@code uiContext} of that session.
     * @param suspendMatchingReport The Suspend Matching Report containing all required details.
     */
    void onSuspendMatchingReport(UIContext uiContext, SuspendMatchingReport suspendMatchingReport);

    /**
     * This method is invoked by the SDK when a Resume Matching Report has been received.
     *
     * @param uiContext             The {@code uiContext} of that session.
     * @param resumeMatchingReport The Resume Matching Report containing all required details.
     */
    void onResumeMatchingReport(UIContext uiContext, ResumeMatchingReport resumeMatchingReport);

    /**
     * This method is invoked by the SDK when a Position List has been received.
     *
     * @param uiContext    The {@code uiContext} of that session.
     * @param positionList The Position List containing all required details.
     */
    void onPositionList(UIContext uiContext, PositionList positionList);

    /**
     * This method is invoked by the SDK when a RFQ Action Report has been received.
     *
     * @param uiContext          The {@code uiContext} of that session.
     * @param rFQActionReport The RFQ Action Report containing all required details.
     */
    void onRFQActionReport(UIContext uiContext, RFQActionReport rFQActionReport);

    /**
     * This method is invoked by the SDK when a RFQ State Report has been received.
     *
     * @param uiContext        The {@code uiContext} of that session.
     * @param rFQStateReport The RFQ State Report containing all required details.
     */
    void onRFQStateReport(UIContext uiContext, RFQStateReport rFQStateReport);

    /**
     * This method is invoked by the SDK when an Order Action Report has been received.
     *
     * @param uiContext           The {@code uiContext} of that session.
     * @param orderActionReport The Order Action Report containing all required details.
     */
    void onOrderActionReport(UIContext uiContext, OrderActionReport orderActionReport);

    /**
     * This method is invoked by the SDK when an Order State Report has been received.
     *
     * @param uiContext          The {@code uiContext} of that session.
     * @param orderStateReport The Order State Report containing all required details.
     */
    void onOrderStateReport(UIContext uiContext, OrderStateReport orderStateReport);

    /**
     * This method is invoked by the SDK when an Execution Batch Report has been received.
     *
     * @param uiContext             The {@code uiContext} of that session.
     * @param executionBatchReport The Execution Batch Report containing all required details.
     */
    void onExecutionBatchReport(UIContext uiContext, ExecutionBatchReport executionBatchReport);

    /**
     * This method is invoked by the SDK when an RPC Response has been received.
     *
     * @param uiContext    The {@code uiContext} of that session.
     * @param rPCResponse The RPC Response containing all required details.
     */
    void onRPCResponse(UIContext uiContext, RPCResponse rPCResponse);

    /**
     * This method is invoked by the SDK when an New Strategy has been received.
     *
     * @param uiContext    The {@code uiContext} of that session.
     * @param newStrategy The New Strategy containing all required details.
     */
    void onNewStrategy(UIContext uiContext, NewStrategy newStrategy);

    /**
     * This method is invoked by the SDK when an Cancel Strategy has been received.
     *
     * @param uiContext       The {@code uiContext} of that session.
     * @param cancelStrategy The Cancel Strategy containing all required details.
     */
    void onCancelStrategy(UIContext uiContext, CancelStrategy cancelStrategy);

    /**
     * This method is invoked by the SDK when a Strategy Report has been received.
     *
     * @param uiContext      The {@code uiContext} of that session.
     * @param strategyReport The Strategy Report containing all required details.
     */
    void onStrategyReport(UIContext uiContext, StrategyReport strategyReport);

    /**
     * This method is invoked by the SDK when an Strategy List has been received.
     *
     * @param uiContext    The {@code uiContext} of that session.
     * @param strategyList The Strategy List containing all required details.
     */
    void onStrategyList(UIContext uiContext, StrategyList strategyList);

    /**
     * This method is invoked by the SDK when an Chat Action Report has been received.
     *
     * @param uiContext         The {@code uiContext} of that session.
     * @param chatActionReport The Chat Action Report containing all required details.
     */
    void onChatActionReport(UIContext uiContext, ChatActionReport chatActionReport);

    /**
     * This method is invoked by the SDK when an Conversation List has been received.
     *
     * @param uiContext       The {@code uiContext} of that session.
     * @param conversationList The Conversation List containing all required details.
     */
    void onConversationList(UIContext uiContext, ConversationList conversationList);

    /**
     * This method is invoked by the SDK when an Position Request has been received.
     *
     * @param uiContext       The {@code uiContext} of that session.
     * @param positionRequest The Position Request containing all required details.
     */
    void onPositionRequest(UIContext uiContext, PositionRequest positionRequest);

    /**
     * This method is invoked by the SDK when an Position Request Batch has been received.
     *
     * @param uiContext            The {@code uiContext} of that session.
     * @param positionRequestBatch The Position Request Batch containing all required details.
     */
    void onPositionRequestBatch(UIContext uiContext, PositionRequestBatch positionRequestBatch);

    /**
     * This method is invoked by the SDK when an Cancel Position Request has been received.
     *
     * @param uiContext              The {@code uiContext} of that session.
     * @param cancelPositionRequest The Cancel Position Request containing all required details.
     */
    void onCancelPositionRequest(UIContext uiContext, CancelPositionRequest cancelPositionRequest);

    /**
     * This method is invoked by the SDK when an Position Notification has been received.
     *
     * @param uiContext             The {@code uiContext} of that session.
     * @param positionNotification The Position Notification containing all required details.
     */
    void onPositionNotification(UIContext uiContext, PositionNotification positionNotification);

    /**
     * This method is invoked by the SDK when an Position Report has been received.
     *
     * @param uiContext      The {@code uiContext} of that session.
     * @param positionReport The Position Report containing all required details.
     */
    void onPositionReport(UIContext uiContext, PositionReport positionReport);

    /**
     * This method is invoked by the SDK when an Trading Session List has been received.
     *
     * @param uiContext          The {@code uiContext} of that session.
     * @param tradingSessionList The Trading Session List containing all required details.
     */
    void onTradingSessionList(UIContext uiContext, TradingSessionList tradingSessionList);

    /**
     * This method is invoked by the SDK when an Trading Session Status has been received.
     *
     * @param uiContext            The {@code uiContext} of that session.
     * @param tradingSessionStatus The Trading Session Status containing all required details.
     */
    void onTradingSessionStatus(UIContext uiContext, TradingSessionStatus tradingSessionStatus);

    /**
     * This method is invoked by the SDK when an Trading Session List Request has been received.
     *
     * @param uiContext                 The {@code uiContext} of that session.
     * @param tradingSessionListRequest The Trading Session List Request containing all required details.
     */
    void onTradingSessionListRequest(UIContext uiContext, TradingSessionListRequest tradingSessionListRequest);

    /**
     * This method is invoked by the SDK when an User Change Notification has been received.
     *
     * @param uiContext            The {@code uiContext} of that session.
     * @param userChangeNotification The User Change Notification containing all required details.
     */
    void onUserChangeNotification(UIContext uiContext, UserChangeNotification userChangeNotification);

    /**
     * This method is invoked by the SDK when an User Group Change Notification has been received.
     *
     * @param uiContext                  The {@code uiContext} of that session.
     * @param userGroupChangeNotification The User Group Change Notification containing all required details.
     */
    void onUserGroupChangeNotification(UIContext uiContext, UserGroupChangeNotification userGroupChangeNotification);

    /**
     * This method is invoked by the SDK when an Security Class Definition Change Notification has been received.
     *
     * @param uiContext                               The {@code uiContext} of that session.
     * @param securityClassDefinitionChangeNotification The Security Class Definition Change Notification containing all required details.
     */
    void onSecurityClassDefinitionChangeNotification(UIContext uiContext, SecurityClassDefinitionChangeNotification securityClassDefinitionChangeNotification);

    /**
     * This method is invoked by the SDK when an Trading Session Change Notification has been received.
     *
     * @param uiContext                   The {@code uiContext} of that session.
     * @param tradingSessionChangeNotification The Trading Session Change Notification containing all required details.
     */
    void onTradingSessionChangeNotification(UIContext uiContext, TradingSessionChangeNotification tradingSessionChangeNotification);

}
