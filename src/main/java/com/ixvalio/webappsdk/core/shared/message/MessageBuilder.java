package com.ixvalio.webappsdk.core.shared.message;

import com.ixvalio.messages.fields.ClientOrderID;
import com.ixvalio.messages.fields.Login;
import com.ixvalio.messages.fields.LogonRequestID;
import com.ixvalio.messages.fields.MarketViewChangeType;
import com.ixvalio.messages.fields.OrderListRequestType;
import com.ixvalio.messages.fields.Password;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.fields.Query;
import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.ExecutionReport;
import com.ixvalio.messages.structures.Logon;
import com.ixvalio.messages.structures.Logout;
import com.ixvalio.messages.structures.Market;
import com.ixvalio.messages.structures.MarketDataRequest;
import com.ixvalio.messages.structures.MarketViewChangeRequest;
import com.ixvalio.messages.structures.MarketViewListRequest;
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
import com.ixvalio.webappsdk.core.shared.model.RFQ;

import java.util.List;

/**
 * Builds protocol messages and converts between order, report and RFQ structures. At runtime the
 * instance comes from MessageBuilderFactory.get(), which is wired with DefaultMessageBuilder.
 */
public interface MessageBuilder {

	/**
	 * The logon overloads differ in two ways: whether the caller supplies the request ID, and
	 * whether credentials are typed fields or plain strings.
	 */
	Logon newLogon(LogonRequestID reqID, Login login, Password password);

	public Logon newLogon(Login login, Password password);

	public Logon newLogon(String login, String password);

	public Logout newLogout();

	public NewOrderSingle newNewOrderSingle(SecurityDefinition sd, Price price, Quantity qty, Side side);

	/**
	 * Create a new order message from a NewOrderOperation.
	 */
	public NewOrderSingle newOrderSingleFromNewOrderOperation(NewOrderOperation neworderOperation);

	/**
	 * Create a new order cancel replace message.
	 *
	 * @param instrDef
	 * @param userId
	 */
	public OrderCancelReplaceRequest newOrderCancelReplaceRequest(SecurityDefinition instrDef, UserID userId);

	/**
	 * Create a new Order suspend request message.
	 *
	 * @param clientOrderID
	 * @param userId
	 */
	OrderSuspendRequest newOrderSuspendRequest(ClientOrderID clientOrderID, UserID userId);

	/**
	 * Create a new Order resume request message.
	 *
	 * @param clientOrderID
	 * @param userId
	 */
	OrderResumeRequest newOrderResumeRequest(ClientOrderID clientOrderID, UserID userId);

	/**
	 * Create a new Order cancel request
	 *
	 * @param clientOrderID
	 * @param userId
	 */
	public OrderCancelRequest newOrderCancelRequest(ClientOrderID clientOrderID, UserID userId);

	/**
	 * Create a new order operation.
	 *
	 * @param securityDefinition
	 */
	public NewOrderOperation newNewOrderOperation(SecurityDefinition securityDefinition);

	/**
	 * Create a new order action.
	 *
	 * @param order
	 *            the internal order.
	 * @param action
	 */
	public OrderAction newOrderAction(Order order, String action);

	public MarketDataRequest newMarketDataRequest(SecurityDefinition securityDefinition);

	/**
	 * These overloads select orders by a user ID string, by request type alone, or by request type
	 * narrowed by a query.
	 */
	public OrderListRequest newOrderListRequest(String userId);

	public OrderListRequest newOrderListRequest(OrderListRequestType orderListRequestType);

	public OrderListRequest newOrderListRequest(OrderListRequestType orderListRequestType, Query query);

	/**
	 * Create instance of the new changed Order
	 *
	 * @param executionReport
	 */

	Order orderFromExecutionReport(ExecutionReport executionReport);

	/**
	 * Create instance of the new changed Order
	 *
	 * @param orderStateReport
	 */
	Order orderFromOrderStateReport(OrderStateReport orderStateReport);

	/**
	 * Create instance of the new Order
	 *
	 * @param newOrderOperation
	 */
	Order orderFromNewOrderOperation(NewOrderOperation newOrderOperation);

	/**
	 * Create instance of the new Order
	 *
	 * @param newOrderSingle
	 */
	Order orderFromNewOrderSingle(NewOrderSingle newOrderSingle);

	/**
	 * Create a new NewOrderOperation
	 *
	 * @param newOrderSingle
	 */
	NewOrderOperation newOrderOperationFromNewOrderSingle(NewOrderSingle newOrderSingle);

	public RPCRequest newRPCRequest(String beanName, String method, List<Object> arguments);

	/**
	 * TradingDataHelper has static methods with the same signatures as this one and as both
	 * getRFQSide overloads.
	 */
	public RequestForQuote requestForQuoteFromRFQReport(RequestForQuote requestForQuote, RFQReport rfqReport);

	public Side getRFQSide(RequestForQuote rfq);

	/**
	 * The same side question, asked of the model RFQ instead of the message structure.
	 */
	public Side getRFQSide(RFQ rfq);

	public MarketViewChangeRequest newMarketViewChangeRequest(Market market, MarketViewChangeType marketViewChangeType);

	public Market newMarket(UserID userId, String name);

	/**
	 * The second overload builds the request without a user ID.
	 */
	public MarketViewListRequest newMarketViewListRequest(UserID userId);

	public MarketViewListRequest newMarketViewListRequest();

	public Strategy strategyFromNewStrategy(NewStrategy newStrategy);

	public TradeListRequest newTradeListRequest();

}
