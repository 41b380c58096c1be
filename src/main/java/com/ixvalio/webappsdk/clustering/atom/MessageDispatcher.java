/*
 * Keeps one dispatcher per UI session that receives objects pushed through PPusher and hands each
 * Message to the listener methods registered for that message's type. The constructor builds two
 * tables that pair each message interface with its On... annotation, one in each direction. The
 * annotation-to-type table goes to NotifierUtils, whose validate call turns a listener object into
 * per-annotation invocations. The type-to-annotation table is what onData uses to find the
 * annotation for an incoming message. get() creates the instance lazily, stores it in the
 * UIContext and registers it with PPusher, so listeners only receive data after it has been called
 * once in the session.
 */
package com.ixvalio.webappsdk.clustering.atom;

import com.ponysdk.core.UIContext;
import com.ponysdk.ui.server.basic.DataListener;
import com.ponysdk.ui.server.basic.PPusher;
import com.ixvalio.annotations.NotifierUtils;
import com.ixvalio.annotations.NotifierUtils.ListenerInvokation;
import com.ixvalio.connect.aop.MessageListenerAware;
import com.ixvalio.connect.aop.annotation.MessageListener;
import com.ixvalio.messages.Message;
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
import com.ixvalio.webappsdk.clustering.annotation.OnAdministrativeMessageReport;
import com.ixvalio.webappsdk.clustering.annotation.OnAliveOrders;
import com.ixvalio.webappsdk.clustering.annotation.OnBroadcastMessage;
import com.ixvalio.webappsdk.clustering.annotation.OnCancelMarketDataRequest;
import com.ixvalio.webappsdk.clustering.annotation.OnCancelPositionRequest;
import com.ixvalio.webappsdk.clustering.annotation.OnCancelQuoteRequest;
import com.ixvalio.webappsdk.clustering.annotation.OnCancelStrategy;
import com.ixvalio.webappsdk.clustering.annotation.OnChangeNegotiationStateReport;
import com.ixvalio.webappsdk.clustering.annotation.OnChangeOperatorReport;
import com.ixvalio.webappsdk.clustering.annotation.OnChangeOperatorRequest;
import com.ixvalio.webappsdk.clustering.annotation.OnChangeUserSettingsReport;
import com.ixvalio.webappsdk.clustering.annotation.OnChatActionReport;
import com.ixvalio.webappsdk.clustering.annotation.OnChatNotification;
import com.ixvalio.webappsdk.clustering.annotation.OnConversationList;
import com.ixvalio.webappsdk.clustering.annotation.OnCustomMessage;
import com.ixvalio.webappsdk.clustering.annotation.OnExecutionBatchReport;
import com.ixvalio.webappsdk.clustering.annotation.OnExecutionReport;
import com.ixvalio.webappsdk.clustering.annotation.OnExecutionReportListReport;
import com.ixvalio.webappsdk.clustering.annotation.OnHolidayList;
import com.ixvalio.webappsdk.clustering.annotation.OnLogonResponse;
import com.ixvalio.webappsdk.clustering.annotation.OnLogoutResponse;
import com.ixvalio.webappsdk.clustering.annotation.OnMarketDataReport;
import com.ixvalio.webappsdk.clustering.annotation.OnMarketDataRequest;
import com.ixvalio.webappsdk.clustering.annotation.OnMarketDataRequestBatch;
import com.ixvalio.webappsdk.clustering.annotation.OnMarketDataSnapshot;
import com.ixvalio.webappsdk.clustering.annotation.OnMarketViewChangeReport;
import com.ixvalio.webappsdk.clustering.annotation.OnMarketViewList;
import com.ixvalio.webappsdk.clustering.annotation.OnNegotiationNotification;
import com.ixvalio.webappsdk.clustering.annotation.OnNewOrderSingle;
import com.ixvalio.webappsdk.clustering.annotation.OnNewStrategy;
import com.ixvalio.webappsdk.clustering.annotation.OnNodeStatusReport;
import com.ixvalio.webappsdk.clustering.annotation.OnOrchestratorRuleList;
import com.ixvalio.webappsdk.clustering.annotation.OnOrderActionReport;
import com.ixvalio.webappsdk.clustering.annotation.OnOrderCancelReplaceRequest;
import com.ixvalio.webappsdk.clustering.annotation.OnOrderCancelRequest;
import com.ixvalio.webappsdk.clustering.annotation.OnOrderList;
import com.ixvalio.webappsdk.clustering.annotation.OnOrderListRequest;
import com.ixvalio.webappsdk.clustering.annotation.OnOrderResumeRequest;
import com.ixvalio.webappsdk.clustering.annotation.OnOrderStateReport;
import com.ixvalio.webappsdk.clustering.annotation.OnOrderSuspendRequest;
import com.ixvalio.webappsdk.clustering.annotation.OnPartyList;
import com.ixvalio.webappsdk.clustering.annotation.OnPositionList;
import com.ixvalio.webappsdk.clustering.annotation.OnPositionNotification;
import com.ixvalio.webappsdk.clustering.annotation.OnPositionReport;
import com.ixvalio.webappsdk.clustering.annotation.OnPositionRequest;
import com.ixvalio.webappsdk.clustering.annotation.OnPositionRequestBatch;
import com.ixvalio.webappsdk.clustering.annotation.OnQuoteCancel;
import com.ixvalio.webappsdk.clustering.annotation.OnQuoteExpirationCountdown;
import com.ixvalio.webappsdk.clustering.annotation.OnQuoteMessage;
import com.ixvalio.webappsdk.clustering.annotation.OnQuoteRequest;
import com.ixvalio.webappsdk.clustering.annotation.OnQuoteStatusReport;
import com.ixvalio.webappsdk.clustering.annotation.OnQuoterStatusUpdate;
import com.ixvalio.webappsdk.clustering.annotation.OnRFQActionReport;
import com.ixvalio.webappsdk.clustering.annotation.OnRFQExpirationCountdown;
import com.ixvalio.webappsdk.clustering.annotation.OnRFQReport;
import com.ixvalio.webappsdk.clustering.annotation.OnRFQStateReport;
import com.ixvalio.webappsdk.clustering.annotation.OnRPCResponse;
import com.ixvalio.webappsdk.clustering.annotation.OnRequestForQuoteList;
import com.ixvalio.webappsdk.clustering.annotation.OnRequestForQuoteListRequest;
import com.ixvalio.webappsdk.clustering.annotation.OnResumeMatchingReport;
import com.ixvalio.webappsdk.clustering.annotation.OnSecurityChangeNotification;
import com.ixvalio.webappsdk.clustering.annotation.OnSecurityClassDefinitionChangeNotification;
import com.ixvalio.webappsdk.clustering.annotation.OnSecurityClassList;
import com.ixvalio.webappsdk.clustering.annotation.OnSecurityList;
import com.ixvalio.webappsdk.clustering.annotation.OnServerInfo;
import com.ixvalio.webappsdk.clustering.annotation.OnStpNotification;
import com.ixvalio.webappsdk.clustering.annotation.OnStrategyList;
import com.ixvalio.webappsdk.clustering.annotation.OnStrategyReport;
import com.ixvalio.webappsdk.clustering.annotation.OnSupervisionReport;
import com.ixvalio.webappsdk.clustering.annotation.OnSuspendMatchingReport;
import com.ixvalio.webappsdk.clustering.annotation.OnTradeAcknowledgement;
import com.ixvalio.webappsdk.clustering.annotation.OnTradeAcknowledgementReport;
import com.ixvalio.webappsdk.clustering.annotation.OnTradeList;
import com.ixvalio.webappsdk.clustering.annotation.OnTradeReport;
import com.ixvalio.webappsdk.clustering.annotation.OnTradeRequestResponse;
import com.ixvalio.webappsdk.clustering.annotation.OnTradingSessionChangeNotification;
import com.ixvalio.webappsdk.clustering.annotation.OnTradingSessionList;
import com.ixvalio.webappsdk.clustering.annotation.OnTradingSessionListRequest;
import com.ixvalio.webappsdk.clustering.annotation.OnTradingSessionStatus;
import com.ixvalio.webappsdk.clustering.annotation.OnUpdateQuoteRequest;
import com.ixvalio.webappsdk.clustering.annotation.OnUserChangeNotification;
import com.ixvalio.webappsdk.clustering.annotation.OnUserGroupChangeNotification;
import com.ixvalio.webappsdk.clustering.annotation.OnUserStatusList;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Plays two roles: as MessageListenerAware it collects and drops listener objects, and as
 * DataListener it receives every object PPusher delivers to this session and fans Messages out to
 * the matching invocations.
 */
public class MessageDispatcher implements MessageListenerAware, DataListener {
	/**
	 * Used only to record exceptions thrown by listener invocations in onData, so a failing
	 * listener is logged rather than aborting dispatch.
	 */
	private final static Logger log = LoggerFactory.getLogger(MessageDispatcher.class);
	/**
	 * Session attribute key under which get() stores and finds the per-session instance; with a
	 * different key, get() would not see an existing instance and would build and register another
	 * one.
	 */
	private final static String MESSAGE_LISTENER = "MessageListener";
	
	/**
	 * Maps each annotation to the invocations to run for it; filled by addMessageListener, pruned
	 * through NotifierUtils.removeFromMap and read by onData. The first list stored for an
	 * annotation is the one validate returned, and later additions for that annotation are
	 * appended to that same list object.
	 */
	private final Map<Class<? extends Annotation>, List<ListenerInvokation<Message>>> listenerInvocations = new ConcurrentHashMap<>();
	/**
	 * Built once at the end of the constructor with MessageListener.class and the allowed
	 * annotation-to-parameter-type table, then reused for every validate and removeFromMap call on
	 * this instance.
	 */
	private final NotifierUtils<Message> notifierUtils;
	/**
	 * Reverse of the allowed table: message interface to annotation. It is filled only in the
	 * constructor and only read afterwards, in onData, which is why a plain HashMap is used here.
	 */
	private final Map<Class<?>, Class<? extends Annotation>> annotationByClass = new HashMap<>();
	
	/**
	 * Private so instances come only from get(), which ties each one to a session and registers it
	 * with PPusher. Every pair of lines below records one pairing in both directions, for example
	 * OnTradeReport to TradeReport for validation and TradeReport to OnTradeReport for dispatch. A
	 * new message type needs both puts. With only the first, listener methods for it would be
	 * accepted but onData would find no annotation and never call them. With only the second,
	 * onData would have an annotation, but NotifierUtils would not get that annotation in its
	 * allowed table.
	 */
	private MessageDispatcher(){
		// Local only: once it has been handed to NotifierUtils it is not kept as a field, so
		// dispatch relies on annotationByClass alone.
		Map<Class<? extends Annotation>, Class<?>> parametersTypesByAllowedMethods = new HashMap<>();
		// The order of these puts does not matter, since both tables are hash maps keyed by
		// distinct classes; each annotation and each message interface appears once.
		parametersTypesByAllowedMethods.put(OnQuoterStatusUpdate.class, QuoterStatusUpdate.class);
		annotationByClass.put(QuoterStatusUpdate.class, OnQuoterStatusUpdate.class);
		parametersTypesByAllowedMethods.put(OnTradeReport.class, TradeReport.class);
		annotationByClass.put(TradeReport.class, OnTradeReport.class);
		parametersTypesByAllowedMethods.put(OnTradeRequestResponse.class, TradeRequestResponse.class);
		annotationByClass.put(TradeRequestResponse.class, OnTradeRequestResponse.class);
		parametersTypesByAllowedMethods.put(OnSecurityList.class, SecurityList.class);
		annotationByClass.put(SecurityList.class, OnSecurityList.class);
		parametersTypesByAllowedMethods.put(OnSecurityClassList.class, SecurityClassList.class);
		annotationByClass.put(SecurityClassList.class, OnSecurityClassList.class);
		parametersTypesByAllowedMethods.put(OnPartyList.class, PartyList.class);
		annotationByClass.put(PartyList.class, OnPartyList.class);
		parametersTypesByAllowedMethods.put(OnTradeList.class, TradeList.class);
		annotationByClass.put(TradeList.class, OnTradeList.class);
		parametersTypesByAllowedMethods.put(OnOrderListRequest.class, OrderListRequest.class);
		annotationByClass.put(OrderListRequest.class, OnOrderListRequest.class);
		parametersTypesByAllowedMethods.put(OnOrderList.class, OrderList.class);
		annotationByClass.put(OrderList.class, OnOrderList.class);
		parametersTypesByAllowedMethods.put(OnRequestForQuoteListRequest.class, RequestForQuoteListRequest.class);
		annotationByClass.put(RequestForQuoteListRequest.class, OnRequestForQuoteListRequest.class);
		parametersTypesByAllowedMethods.put(OnRequestForQuoteList.class, RequestForQuoteList.class);
		annotationByClass.put(RequestForQuoteList.class, OnRequestForQuoteList.class);
		parametersTypesByAllowedMethods.put(OnSupervisionReport.class, SupervisionReport.class);
		annotationByClass.put(SupervisionReport.class, OnSupervisionReport.class);
		parametersTypesByAllowedMethods.put(OnMarketDataRequest.class, MarketDataRequest.class);
		annotationByClass.put(MarketDataRequest.class, OnMarketDataRequest.class);
		parametersTypesByAllowedMethods.put(OnMarketDataRequestBatch.class, MarketDataRequestBatch.class);
		annotationByClass.put(MarketDataRequestBatch.class, OnMarketDataRequestBatch.class);
		parametersTypesByAllowedMethods.put(OnCancelMarketDataRequest.class, CancelMarketDataRequest.class);
		annotationByClass.put(CancelMarketDataRequest.class, OnCancelMarketDataRequest.class);
		parametersTypesByAllowedMethods.put(OnMarketDataSnapshot.class, MarketDataSnapshot.class);
		annotationByClass.put(MarketDataSnapshot.class, OnMarketDataSnapshot.class);
		parametersTypesByAllowedMethods.put(OnMarketDataReport.class, MarketDataReport.class);
		annotationByClass.put(MarketDataReport.class, OnMarketDataReport.class);
		parametersTypesByAllowedMethods.put(OnNewOrderSingle.class, NewOrderSingle.class);
		annotationByClass.put(NewOrderSingle.class, OnNewOrderSingle.class);
		parametersTypesByAllowedMethods.put(OnExecutionReport.class, ExecutionReport.class);
		annotationByClass.put(ExecutionReport.class, OnExecutionReport.class);
		parametersTypesByAllowedMethods.put(OnTradeAcknowledgement.class, TradeAcknowledgement.class);
		annotationByClass.put(TradeAcknowledgement.class, OnTradeAcknowledgement.class);
		parametersTypesByAllowedMethods.put(OnTradeAcknowledgementReport.class, TradeAcknowledgementReport.class);
		annotationByClass.put(TradeAcknowledgementReport.class, OnTradeAcknowledgementReport.class);
		parametersTypesByAllowedMethods.put(OnOrderCancelRequest.class, OrderCancelRequest.class);
		annotationByClass.put(OrderCancelRequest.class, OnOrderCancelRequest.class);
		parametersTypesByAllowedMethods.put(OnOrderCancelReplaceRequest.class, OrderCancelReplaceRequest.class);
		annotationByClass.put(OrderCancelReplaceRequest.class, OnOrderCancelReplaceRequest.class);
		parametersTypesByAllowedMethods.put(OnOrderSuspendRequest.class, OrderSuspendRequest.class);
		annotationByClass.put(OrderSuspendRequest.class, OnOrderSuspendRequest.class);
		parametersTypesByAllowedMethods.put(OnOrderResumeRequest.class, OrderResumeRequest.class);
		annotationByClass.put(OrderResumeRequest.class, OnOrderResumeRequest.class);
		parametersTypesByAllowedMethods.put(OnStpNotification.class, StpNotification.class);
		annotationByClass.put(StpNotification.class, OnStpNotification.class);
		parametersTypesByAllowedMethods.put(OnQuoteRequest.class, QuoteRequest.class);
		annotationByClass.put(QuoteRequest.class, OnQuoteRequest.class);
		parametersTypesByAllowedMethods.put(OnUpdateQuoteRequest.class, UpdateQuoteRequest.class);
		annotationByClass.put(UpdateQuoteRequest.class, OnUpdateQuoteRequest.class);
		parametersTypesByAllowedMethods.put(OnCancelQuoteRequest.class, CancelQuoteRequest.class);
		annotationByClass.put(CancelQuoteRequest.class, OnCancelQuoteRequest.class);
		parametersTypesByAllowedMethods.put(OnRFQReport.class, RFQReport.class);
		annotationByClass.put(RFQReport.class, OnRFQReport.class);
		parametersTypesByAllowedMethods.put(OnQuoteMessage.class, QuoteMessage.class);
		annotationByClass.put(QuoteMessage.class, OnQuoteMessage.class);
		parametersTypesByAllowedMethods.put(OnQuoteCancel.class, QuoteCancel.class);
		annotationByClass.put(QuoteCancel.class, OnQuoteCancel.class);
		parametersTypesByAllowedMethods.put(OnQuoteStatusReport.class, QuoteStatusReport.class);
		annotationByClass.put(QuoteStatusReport.class, OnQuoteStatusReport.class);
		parametersTypesByAllowedMethods.put(OnLogonResponse.class, LogonResponse.class);
		annotationByClass.put(LogonResponse.class, OnLogonResponse.class);
		parametersTypesByAllowedMethods.put(OnLogoutResponse.class, LogoutResponse.class);
		annotationByClass.put(LogoutResponse.class, OnLogoutResponse.class);
		parametersTypesByAllowedMethods.put(OnAliveOrders.class, AliveOrders.class);
		annotationByClass.put(AliveOrders.class, OnAliveOrders.class);
		parametersTypesByAllowedMethods.put(OnChatNotification.class, ChatNotification.class);
		annotationByClass.put(ChatNotification.class, OnChatNotification.class);
		parametersTypesByAllowedMethods.put(OnNegotiationNotification.class, NegotiationNotification.class);
		annotationByClass.put(NegotiationNotification.class, OnNegotiationNotification.class);
		parametersTypesByAllowedMethods.put(OnServerInfo.class, ServerInfo.class);
		annotationByClass.put(ServerInfo.class, OnServerInfo.class);
		parametersTypesByAllowedMethods.put(OnNodeStatusReport.class, NodeStatusReport.class);
		annotationByClass.put(NodeStatusReport.class, OnNodeStatusReport.class);
		parametersTypesByAllowedMethods.put(OnCustomMessage.class, CustomMessage.class);
		annotationByClass.put(CustomMessage.class, OnCustomMessage.class);
		parametersTypesByAllowedMethods.put(OnSecurityChangeNotification.class, SecurityChangeNotification.class);
		annotationByClass.put(SecurityChangeNotification.class, OnSecurityChangeNotification.class);
		parametersTypesByAllowedMethods.put(OnBroadcastMessage.class, BroadcastMessage.class);
		annotationByClass.put(BroadcastMessage.class, OnBroadcastMessage.class);
		parametersTypesByAllowedMethods.put(OnChangeUserSettingsReport.class, ChangeUserSettingsReport.class);
		annotationByClass.put(ChangeUserSettingsReport.class, OnChangeUserSettingsReport.class);
		parametersTypesByAllowedMethods.put(OnChangeNegotiationStateReport.class, ChangeNegotiationStateReport.class);
		annotationByClass.put(ChangeNegotiationStateReport.class, OnChangeNegotiationStateReport.class);
		parametersTypesByAllowedMethods.put(OnMarketViewChangeReport.class, MarketViewChangeReport.class);
		annotationByClass.put(MarketViewChangeReport.class, OnMarketViewChangeReport.class);
		parametersTypesByAllowedMethods.put(OnMarketViewList.class, MarketViewList.class);
		annotationByClass.put(MarketViewList.class, OnMarketViewList.class);
		parametersTypesByAllowedMethods.put(OnExecutionReportListReport.class, ExecutionReportListReport.class);
		annotationByClass.put(ExecutionReportListReport.class, OnExecutionReportListReport.class);
		parametersTypesByAllowedMethods.put(OnOrchestratorRuleList.class, OrchestratorRuleList.class);
		annotationByClass.put(OrchestratorRuleList.class, OnOrchestratorRuleList.class);
		parametersTypesByAllowedMethods.put(OnHolidayList.class, HolidayList.class);
		annotationByClass.put(HolidayList.class, OnHolidayList.class);
		parametersTypesByAllowedMethods.put(OnQuoteExpirationCountdown.class, QuoteExpirationCountdown.class);
		annotationByClass.put(QuoteExpirationCountdown.class, OnQuoteExpirationCountdown.class);
		parametersTypesByAllowedMethods.put(OnRFQExpirationCountdown.class, RFQExpirationCountdown.class);
		annotationByClass.put(RFQExpirationCountdown.class, OnRFQExpirationCountdown.class);
		parametersTypesByAllowedMethods.put(OnChangeOperatorRequest.class, ChangeOperatorRequest.class);
		annotationByClass.put(ChangeOperatorRequest.class, OnChangeOperatorRequest.class);
		parametersTypesByAllowedMethods.put(OnChangeOperatorReport.class, ChangeOperatorReport.class);
		annotationByClass.put(ChangeOperatorReport.class, OnChangeOperatorReport.class);
		parametersTypesByAllowedMethods.put(OnUserStatusList.class, UserStatusList.class);
		annotationByClass.put(UserStatusList.class, OnUserStatusList.class);
		parametersTypesByAllowedMethods.put(OnAdministrativeMessageReport.class, AdministrativeMessageReport.class);
		annotationByClass.put(AdministrativeMessageReport.class, OnAdministrativeMessageReport.class);
		parametersTypesByAllowedMethods.put(OnSuspendMatchingReport.class, SuspendMatchingReport.class);
		annotationByClass.put(SuspendMatchingReport.class, OnSuspendMatchingReport.class);
		parametersTypesByAllowedMethods.put(OnResumeMatchingReport.class, ResumeMatchingReport.class);
		annotationByClass.put(ResumeMatchingReport.class, OnResumeMatchingReport.class);
		parametersTypesByAllowedMethods.put(OnPositionList.class, PositionList.class);
		annotationByClass.put(PositionList.class, OnPositionList.class);
		parametersTypesByAllowedMethods.put(OnRFQActionReport.class, RFQActionReport.class);
		annotationByClass.put(RFQActionReport.class, OnRFQActionReport.class);
		parametersTypesByAllowedMethods.put(OnRFQStateReport.class, RFQStateReport.class);
		annotationByClass.put(RFQStateReport.class, OnRFQStateReport.class);
		parametersTypesByAllowedMethods.put(OnOrderActionReport.class, OrderActionReport.class);
		annotationByClass.put(OrderActionReport.class, OnOrderActionReport.class);
		parametersTypesByAllowedMethods.put(OnOrderStateReport.class, OrderStateReport.class);
		annotationByClass.put(OrderStateReport.class, OnOrderStateReport.class);
		parametersTypesByAllowedMethods.put(OnExecutionBatchReport.class, ExecutionBatchReport.class);
		annotationByClass.put(ExecutionBatchReport.class, OnExecutionBatchReport.class);
		parametersTypesByAllowedMethods.put(OnRPCResponse.class, RPCResponse.class);
		annotationByClass.put(RPCResponse.class, OnRPCResponse.class);
		parametersTypesByAllowedMethods.put(OnNewStrategy.class, NewStrategy.class);
		annotationByClass.put(NewStrategy.class, OnNewStrategy.class);
		parametersTypesByAllowedMethods.put(OnCancelStrategy.class, CancelStrategy.class);
		annotationByClass.put(CancelStrategy.class, OnCancelStrategy.class);
		parametersTypesByAllowedMethods.put(OnStrategyReport.class, StrategyReport.class);
		annotationByClass.put(StrategyReport.class, OnStrategyReport.class);
		parametersTypesByAllowedMethods.put(OnStrategyList.class, StrategyList.class);
		annotationByClass.put(StrategyList.class, OnStrategyList.class);
		parametersTypesByAllowedMethods.put(OnChatActionReport.class, ChatActionReport.class);
		annotationByClass.put(ChatActionReport.class, OnChatActionReport.class);
		parametersTypesByAllowedMethods.put(OnConversationList.class, ConversationList.class);
		annotationByClass.put(ConversationList.class, OnConversationList.class);
		parametersTypesByAllowedMethods.put(OnPositionRequest.class, PositionRequest.class);
		annotationByClass.put(PositionRequest.class, OnPositionRequest.class);
		parametersTypesByAllowedMethods.put(OnPositionRequestBatch.class, PositionRequestBatch.class);
		annotationByClass.put(PositionRequestBatch.class, OnPositionRequestBatch.class);
		parametersTypesByAllowedMethods.put(OnCancelPositionRequest.class, CancelPositionRequest.class);
		annotationByClass.put(CancelPositionRequest.class, OnCancelPositionRequest.class);
		parametersTypesByAllowedMethods.put(OnPositionNotification.class, PositionNotification.class);
		annotationByClass.put(PositionNotification.class, OnPositionNotification.class);
		parametersTypesByAllowedMethods.put(OnPositionReport.class, PositionReport.class);
		annotationByClass.put(PositionReport.class, OnPositionReport.class);
		parametersTypesByAllowedMethods.put(OnTradingSessionList.class, TradingSessionList.class);
		annotationByClass.put(TradingSessionList.class, OnTradingSessionList.class);
		parametersTypesByAllowedMethods.put(OnTradingSessionStatus.class, TradingSessionStatus.class);
		annotationByClass.put(TradingSessionStatus.class, OnTradingSessionStatus.class);
		parametersTypesByAllowedMethods.put(OnTradingSessionListRequest.class, TradingSessionListRequest.class);
		annotationByClass.put(TradingSessionListRequest.class, OnTradingSessionListRequest.class);
		parametersTypesByAllowedMethods.put(OnUserChangeNotification.class, UserChangeNotification.class);
		annotationByClass.put(UserChangeNotification.class, OnUserChangeNotification.class);
		parametersTypesByAllowedMethods.put(OnUserGroupChangeNotification.class, UserGroupChangeNotification.class);
		annotationByClass.put(UserGroupChangeNotification.class, OnUserGroupChangeNotification.class);
		parametersTypesByAllowedMethods.put(OnSecurityClassDefinitionChangeNotification.class, SecurityClassDefinitionChangeNotification.class);
		annotationByClass.put(SecurityClassDefinitionChangeNotification.class, OnSecurityClassDefinitionChangeNotification.class);
		parametersTypesByAllowedMethods.put(OnTradingSessionChangeNotification.class, TradingSessionChangeNotification.class);
		annotationByClass.put(TradingSessionChangeNotification.class, OnTradingSessionChangeNotification.class);
		// Assigned last so NotifierUtils receives the table only after every pairing has been
		// added; as a final field it must be set exactly once here.
		notifierUtils = new NotifierUtils<Message>(MessageListener.class, parametersTypesByAllowedMethods);
	}
	
	/**
	 * Returns the dispatcher for the current UIContext. The first call in a session creates it,
	 * registers it with the pusher and stores it; later calls in the same session return the
	 * stored instance. Different sessions each get their own dispatcher and their own listener
	 * map.
	 */
	public static MessageDispatcher get(){
		final UIContext session = UIContext.get();
		// A null result means no dispatcher has been stored under MESSAGE_LISTENER for this
		// session yet, which is the signal to create one.
		MessageDispatcher root = session.getAttribute(MESSAGE_LISTENER);
		if (root == null){
			root = new MessageDispatcher();
			// Registering with the pusher is what routes pushed data into onData; without it,
			// listeners added to this dispatcher would never be invoked.
			PPusher.get().addDataListener(root);
			// Stored after registration, so the next get() in this session finds this instance
			// instead of creating and registering a second one.
			session.setAttribute(MESSAGE_LISTENER, root);
		}
		return root;
	}


	/**
	 * Listener objects are validated once by NotifierUtils and their invocations are merged into
	 * the shared map, grouped by annotation.
	 */
	@Override
	public void addMessageListener(final Object listener) {
		// Validation runs before the lock is taken, so only the merge below is serialized. The
		// result groups this listener's invocations by annotation.
		final Map<Class<? extends Annotation>, List<ListenerInvokation<Message>>> listenersByAnnotations = notifierUtils.validate(listener);

		// The lock makes the lookup followed by put or addAll one step among concurrent adders.
		// ConcurrentHashMap alone would let two adders both see null for the same annotation, and
		// the second put would replace the first list. Example: if validate returns OnTradeReport
		// with two invocations and OnServerInfo with one, and only OnTradeReport already has a
		// list, the two are appended to it and OnServerInfo gets the returned list as its new
		// entry.
		synchronized (listenerInvocations){
			for (final Entry<Class<? extends Annotation>, List<ListenerInvokation<Message>>> entry : listenersByAnnotations.entrySet()){
				final List<ListenerInvokation<Message>> listeners = listenerInvocations.get(entry.getKey());
				if (listeners == null){
					// The list returned by validate becomes the stored list itself, so later
					// addAll calls for this annotation grow that same object.
					listenerInvocations.put(entry.getKey(), entry.getValue());
				} else {
					// Nothing here checks for duplicates. Invocations that are already present are
					// appended again, and onData then runs each copy.
					listeners.addAll(entry.getValue());
				}
			}
		}
	}


	/**
	 * Removal is left to NotifierUtils, which receives the listener together with the shared map
	 * and edits the map in place.
	 */
	@Override
	public void removeMessageListener(final Object listener) {
		notifierUtils.removeFromMap(listener, listenerInvocations);
	}


	/**
	 * Called by PPusher for each pushed object. Anything that is not a Message is ignored without
	 * logging.
	 */
	@Override
	public void onData(final Object data) {
		if (data instanceof Message){
			final Message message = (Message)data;
			// The lookup key is the first interface that the message's runtime class declares
			// directly, not the class itself. getInterfaces() does not include interfaces
			// inherited from superclasses. Example: a class whose first declared interface is
			// TradeReport maps to OnTradeReport. A class that declares no interfaces gets an empty
			// array, so indexing it throws ArrayIndexOutOfBoundsException out of onData.
			final Class<? extends Annotation> annotation = annotationByClass.get(message.getClass().getInterfaces()[0]);
			// A message with no mapped annotation, or an annotation with no registered
			// invocations, ends up with null here and is dropped.
			final List<ListenerInvokation<Message>> listeners = annotation == null ? null : listenerInvocations.get(annotation);
			if (listeners != null) {
				// Invocations run in list order, each on the same message object, on the thread
				// that called onData.
				for (ListenerInvokation<Message> listener : listeners) {
					// Each invocation has its own try block, so an exception from one listener is
					// logged and the remaining listeners still receive the message.
					try {
						listener.invoke(message);
					} catch (Exception ex) {
						// Only Exception is caught here; Errors thrown by a listener propagate out
						// of onData and skip the listeners after it.
						log.error("An exception occured in a listener.", ex);
					}
				}
			}
		}
	}
}
