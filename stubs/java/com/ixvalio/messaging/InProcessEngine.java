// Stand-in for the trading engine itself: one engine in this JVM, reached through engine://<node>
// adapters. On its own thread it answers each request with the report the request calls for, computed
// from the request, from the small data files under engine/ on the class path, and from the orders and
// RFQs it keeps in memory. The answer goes back to the adapter that sent the request, with TargetSubID
// = the request's SenderSubID. No matching, no persistence.
package com.ixvalio.messaging;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.ClientOrderID;
import com.ixvalio.messages.fields.ClientRFQID;
import com.ixvalio.messages.fields.DateField;
import com.ixvalio.messages.fields.DepthType;
import com.ixvalio.messages.fields.Login;
import com.ixvalio.messages.fields.MDReqID;
import com.ixvalio.messages.fields.MDRequestType;
import com.ixvalio.messages.fields.OrdStatus;
import com.ixvalio.messages.fields.OrdType;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.fields.RFQExecType;
import com.ixvalio.messages.fields.RFQID;
import com.ixvalio.messages.fields.RFQStatus;
import com.ixvalio.messages.fields.SecurityClassID;
import com.ixvalio.messages.fields.SecurityID;
import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.fields.Status;
import com.ixvalio.messages.fields.TimeInForce;
import com.ixvalio.messages.fields.TradeID;
import com.ixvalio.messages.fields.TradingSessionID;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.impl.StructureProxy;
import com.ixvalio.messages.structures.AcceptQuoteRequest;
import com.ixvalio.messages.structures.AuthenticationResponse;
import com.ixvalio.messages.structures.CancelMarketDataRequest;
import com.ixvalio.messages.structures.CancelQuoteRequest;
import com.ixvalio.messages.structures.ExecutionReport;
import com.ixvalio.messages.structures.Logon;
import com.ixvalio.messages.structures.LogonResponse;
import com.ixvalio.messages.structures.Logout;
import com.ixvalio.messages.structures.LogoutResponse;
import com.ixvalio.messages.structures.MarketDataEntry;
import com.ixvalio.messages.structures.MarketDataReport;
import com.ixvalio.messages.structures.MarketDataRequest;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.messages.structures.NewOrderSingle;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.messages.structures.OrderCancelRequest;
import com.ixvalio.messages.structures.OrderList;
import com.ixvalio.messages.structures.OrderListRequest;
import com.ixvalio.messages.structures.OrderResumeRequest;
import com.ixvalio.messages.structures.OrderStateReport;
import com.ixvalio.messages.structures.OrderSuspendRequest;
import com.ixvalio.messages.structures.PartyList;
import com.ixvalio.messages.structures.PartyListRequest;
import com.ixvalio.messages.structures.Quote;
import com.ixvalio.messages.structures.QuoteRequest;
import com.ixvalio.messages.structures.RFQReport;
import com.ixvalio.messages.structures.RPCRequest;
import com.ixvalio.messages.structures.RPCResponse;
import com.ixvalio.messages.structures.RequestForQuote;
import com.ixvalio.messages.structures.RequestForQuoteList;
import com.ixvalio.messages.structures.RequestForQuoteListRequest;
import com.ixvalio.messages.structures.SecurityClassDefinition;
import com.ixvalio.messages.structures.SecurityClassList;
import com.ixvalio.messages.structures.SecurityClassListRequest;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.messages.structures.SecurityList;
import com.ixvalio.messages.structures.SecurityListRequest;
import com.ixvalio.messages.structures.Trade;
import com.ixvalio.messages.structures.TradeList;
import com.ixvalio.messages.structures.TradeListRequest;
import com.ixvalio.messages.structures.TradingSession;
import com.ixvalio.messages.structures.TradingSessionList;
import com.ixvalio.messages.structures.TradingSessionListRequest;
import com.ixvalio.messages.structures.User;
import com.ixvalio.st.common.data.ScaledDecimal;
import com.ixvalio.util.DateUtil;
import com.ixvalio.util.STTPThreadFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class InProcessEngine {

    private static final Logger log = LoggerFactory.getLogger(InProcessEngine.class);

    private static InProcessEngine instance;

    private final ExecutorService thread = Executors.newSingleThreadExecutor(new STTPThreadFactory("Engine"));

    private final List<Map<String, String>> users = rows("users.csv");
    private final List<Map<String, String>> securityClasses = rows("security-classes.csv");
    private final List<Map<String, String>> securities = rows("securities.csv");
    private final List<Map<String, String>> tradingSessions = rows("trading-sessions.csv");
    private final List<Map<String, String>> marketData = rows("market-data.csv");
    private final List<Map<String, String>> trades = rows("trades.csv");
    private final List<String> appConfig = lines("app-config.txt");

    // Live state, touched on the engine thread only (after construction). Copies go out, never these.
    private final Map<ClientOrderID, Order> orders = new LinkedHashMap<>();
    private final Map<RFQID, RequestForQuote> rfqs = new LinkedHashMap<>();
    private final Map<RFQID, UserID> rfqOwners = new HashMap<>();
    private int lastID;

    private InProcessEngine() {
        for (final Map<String, String> row : rows("orders.csv")) {
            final Order order = STMessageFactory.newOrder(row.get("orderID"));
            order.setClientOrderID(ClientOrderID.createClientOrderID(row.get("clientOrderID")));
            order.setOwner(user(find(users, "login", row.get("owner"))));
            order.setSecurityDefinition(security(row.get("securityID")));
            order.setSide(named(Side.class, row.get("side")));
            order.setOrdType(named(OrdType.class, row.get("ordType")));
            order.setTimeInForce(named(TimeInForce.class, row.get("timeInForce")));
            if (!row.get("expire").isEmpty()) {
                order.setExpireTimeStamp(STMessageFactory.newAbsoluteDate(DateField.createDateField(row.get("expire")), "UTC"));
            }
            order.setPrice(Price.createPrice(row.get("price")));
            order.setQuantity(Quantity.createQuantity(row.get("quantity")));
            order.setCumulatedQuantity(Quantity.createQuantity(row.get("filled")));
            order.setLeavesQuantity(Quantity.createQuantity(order.getQuantity().getValue().subtract(order.getCumulatedQuantity().getValue()).toPlainString()));
            if (!row.get("lastPx").isEmpty()) {
                order.setLastPx(Price.createPrice(row.get("lastPx")));
                order.setLastShares(Quantity.createQuantity(row.get("lastQty")));
            }
            order.setOrdStatus(named(OrdStatus.class, row.get("status")));
            order.setTimeStamp(DateField.createDateField(row.get("time")));
            order.setTransactTimeStamp(order.getTimeStamp());
            orders.put(order.getClientOrderID(), order);
        }
        for (final Map<String, String> row : rows("rfqs.csv")) {
            final RequestForQuote rfq = STMessageFactory.newRequestForQuote(security(row.get("securityID")));
            rfq.setRFQID(RFQID.createRFQID(row.get("rfqID")));
            rfq.setClientRFQID(ClientRFQID.createClientRFQID(row.get("clientRFQID")));
            rfq.setRFQStatus(named(RFQStatus.class, row.get("status")));
            final MarketDataEntry proposal = StructureProxy.create(MarketDataEntry.class);
            proposal.setQuantity(Quantity.createQuantity(row.get("quantity")));
            if ("bid".equals(row.get("side"))) {
                rfq.setProposedBid(proposal);
            } else {
                rfq.setProposedOffer(proposal);
            }
            if (!row.get("quoteBid").isEmpty() || !row.get("quoteOffer").isEmpty()) {
                final Quote quote = STMessageFactory.newQuote(rfq.getSecurityDefinition(), rfq.getRFQID());
                quote.setBidPrice(row.get("quoteBid").isEmpty() ? null : Price.createPrice(row.get("quoteBid")));
                quote.setOfferPrice(row.get("quoteOffer").isEmpty() ? null : Price.createPrice(row.get("quoteOffer")));
                quote.setBidQuantity(proposal.getQuantity());
                quote.setOfferQuantity(proposal.getQuantity());
                rfq.getQuotes().add(quote);
            }
            rfqs.put(rfq.getRFQID(), rfq);
            rfqOwners.put(rfq.getRFQID(), user(find(users, "login", row.get("owner"))).getUserID());
        }
    }

    static synchronized InProcessEngine get() {
        if (instance == null) {
            instance = new InProcessEngine();
        }
        return instance;
    }

    void execute(final Runnable task) {
        thread.execute(task);
    }

    void receive(final ClientAdapter from, final Message request) {
        thread.execute(() -> {
            final String type = request.getClass().getInterfaces()[0].getSimpleName();
            final UserID sender = request.getMessageRouting().getSenderSubID();
            try {
                final List<Message> answers = answer(request, sender);
                if (answers.isEmpty()) {
                    log.info("No answer to {} from {}", type, sender);
                }
                for (final Message answer : answers) {
                    answer.getMessageRouting().setTargetSubID(sender);
                    from.deliver(answer);
                }
            } catch (final RuntimeException e) {
                log.error("Cannot answer " + type + " from " + sender, e);
            }
        });
    }

    private List<Message> answer(final Message request, final UserID sender) {
        if (request instanceof Logon logon) {
            return List.of(logonResponse(logon));
        } else if (request instanceof Logout) {
            return List.of(StructureProxy.create(LogoutResponse.class));
        } else if (request instanceof SecurityListRequest slr) {
            final SecurityList list = StructureProxy.create(SecurityList.class);
            list.setSLReqID(slr.getSLReqID());
            for (final Map<String, String> row : securities) {
                list.getSecurities().add(security(row.get("securityID")));
            }
            return List.of(list);
        } else if (request instanceof SecurityClassListRequest sclr) {
            final SecurityClassList list = StructureProxy.create(SecurityClassList.class);
            list.setSCLReqID(sclr.getSCLReqID());
            for (final Map<String, String> row : securityClasses) {
                final SecurityClassDefinition securityClass = StructureProxy.create(SecurityClassDefinition.class);
                securityClass.setSecurityClassID(SecurityClassID.createSecurityClassID(row.get("securityClassID")));
                list.getSecurityClasses().add(securityClass);
            }
            return List.of(list);
        } else if (request instanceof TradingSessionListRequest tslr) {
            return List.of(tradingSessionList(tslr));
        } else if (request instanceof PartyListRequest plr) {
            final PartyList list = StructureProxy.create(PartyList.class);
            list.setPLReqID(plr.getPLReqID());
            for (final Map<String, String> row : users) {
                list.getParties().add(user(row));
            }
            return List.of(list);
        } else if (request instanceof TradeListRequest) {
            return List.of(tradeList(sender));
        } else if (request instanceof OrderListRequest olr) {
            final OrderList list = StructureProxy.create(OrderList.class);
            list.setOLReqID(olr.getOLReqID());
            for (final Order order : orders.values()) {
                if (order.getOwner().getUserID().equals(sender)) {
                    list.getOrders().add(order.clone());
                }
            }
            return List.of(list);
        } else if (request instanceof RequestForQuoteListRequest rfqlr) {
            final UserID owner = rfqlr.getUserID() != null ? rfqlr.getUserID() : sender;
            final RequestForQuoteList list = StructureProxy.create(RequestForQuoteList.class);
            for (final RequestForQuote rfq : rfqs.values()) {
                if (rfqOwners.get(rfq.getRFQID()).equals(owner) && isActive(rfq)) {
                    list.getRequestForQuotes().add(rfq.clone());
                }
            }
            return List.of(list);
        } else if (request instanceof RPCRequest rpc) {
            return rpcResponse(rpc);
        } else if (request instanceof NewOrderSingle nos) {
            return newOrder(nos, sender);
        } else if (request instanceof OrderCancelRequest ocr) {
            return changeOrder(ocr.getOrigClOrdID(), sender, OrdStatus.CANCELED());
        } else if (request instanceof OrderSuspendRequest osr) {
            return changeOrder(osr.getOrigClOrdID(), sender, OrdStatus.SUSPENDED());
        } else if (request instanceof OrderResumeRequest orr) {
            return changeOrder(orr.getOrigClOrdID(), sender, OrdStatus.NEW());
        } else if (request instanceof QuoteRequest qr) {
            return quoteRequest(qr, sender);
        } else if (request instanceof CancelQuoteRequest cqr) {
            return changeRFQ(cqr.getRFQID(), sender, RFQStatus.CANCELED());
        } else if (request instanceof AcceptQuoteRequest aqr) {
            return changeRFQ(aqr.getRFQID(), sender, RFQStatus.EXECUTED_ME());
        } else if (request instanceof MarketDataRequest mdr) {
            return marketData(mdr);
        } else if (request instanceof CancelMarketDataRequest cmdr) {
            return List.of(marketDataReport(MDRequestType.CMDR(), Status.OK(), cmdr.getMDReqID(), cmdr.getSecurityDefinition()));
        }
        return List.of();
    }

    // A wrong password or an unknown login is refused with the reason the login screen shows.
    private LogonResponse logonResponse(final Logon logon) {
        final Map<String, String> user = find(users, "login", text(logon.getLogin()));
        final AuthenticationResponse authentication = StructureProxy.create(AuthenticationResponse.class);
        if (user == null) {
            authentication.setAuthenticationFailureReason("Unknown login");
        } else if (!user.get("password").equals(text(logon.getPassword()))) {
            authentication.setAuthenticationFailureReason("Wrong password");
        } else {
            authentication.setCanLogin(true);
        }
        final LogonResponse response = StructureProxy.create(LogonResponse.class);
        response.setLogonRequestID(logon.getLogonRequestID());
        response.setAuthenticationResponse(authentication);
        if (authentication.getCanLogin()) {
            response.setUser(user(user));
        }
        return response;
    }

    private TradingSessionList tradingSessionList(final TradingSessionListRequest request) {
        final TradingSessionList list = StructureProxy.create(TradingSessionList.class);
        list.setTSLReqID(request.getTSLReqID());
        for (final Map<String, String> row : tradingSessions) {
            final TradingSession session = StructureProxy.create(TradingSession.class);
            session.setTradingSessionID(TradingSessionID.createTradingSessionID(row.get("tradingSessionID")));
            if (!row.get("securityID").isEmpty()) {
                session.setSecurityDefinition(security(row.get("securityID")));
            }
            if (!row.get("securityClassID").isEmpty()) {
                session.setSecurityClassID(SecurityClassID.createSecurityClassID(row.get("securityClassID")));
            }
            list.getTradingSessions().add(session);
        }
        return list;
    }

    // The trades where the requesting user is the buyer or the seller.
    private TradeList tradeList(final UserID user) {
        final TradeList list = StructureProxy.create(TradeList.class);
        for (final Map<String, String> row : trades) {
            final Map<String, String> buyer = find(users, "login", row.get("buyer"));
            final Map<String, String> seller = find(users, "login", row.get("seller"));
            if (!isUser(buyer, user) && !isUser(seller, user)) {
                continue;
            }
            final Trade trade = STMessageFactory.newTrade(TradeID.createTradeID(row.get("tradeID")));
            trade.setSecurityDefinition(security(row.get("securityID")));
            trade.setPrice(Price.createPrice(row.get("price")));
            trade.setQuantity(Quantity.createQuantity(row.get("quantity")));
            trade.setDate(DateField.createDateField(row.get("time")));
            if (buyer != null) {
                trade.setBuyerOrder(tradeOrder(trade, buyer, Side.BUY()));
            }
            if (seller != null) {
                trade.setSellerOrder(tradeOrder(trade, seller, Side.SELL()));
            }
            list.getTrades().add(trade);
        }
        return list;
    }

    private Order tradeOrder(final Trade trade, final Map<String, String> owner, final Side side) {
        final Order order = STMessageFactory.newOrder(trade.getTradeID().getValue() + "-" + side);
        order.setSecurityDefinition(trade.getSecurityDefinition());
        order.setSide(side);
        order.setOwner(user(owner));
        order.setPrice(trade.getPrice());
        order.setLastPx(trade.getPrice());
        order.setQuantity(trade.getQuantity());
        order.setCumulatedQuantity(trade.getQuantity());
        order.setOrdStatus(OrdStatus.FILLED());
        order.setTimeStamp(trade.getDate());
        return order;
    }

    // dataProvider.getAppConfig: the "key=value" lines of app-config.txt; dataProvider.getUserPermission
    // (userID): that user's permissions. The request ID and custom fields come back with the result.
    private List<Message> rpcResponse(final RPCRequest request) {
        final Object result;
        if (!"dataProvider".equals(request.getBeanName())) {
            return List.of();
        } else if ("getAppConfig".equals(request.getMethod())) {
            result = new ArrayList<>(appConfig);
        } else if ("getUserPermission".equals(request.getMethod()) && request.getArguments().size() == 1) {
            final Map<String, String> user = find(users, "userID", text(request.getArguments().get(0)));
            result = user == null || user.get("permissions").isEmpty() ? new ArrayList<String>()
                    : new ArrayList<>(Arrays.asList(user.get("permissions").split(",")));
        } else {
            return List.of();
        }
        final RPCResponse response = StructureProxy.create(RPCResponse.class);
        response.setRPCRequestID(request.getRPCRequestID());
        response.setReturnValue(result);
        response.copyCustomFieldsFrom(request);
        return List.of(response);
    }

    // A new order is kept as NEW, unfilled, owned by its OwnerID or else by the sender.
    private List<Message> newOrder(final NewOrderSingle request, final UserID sender) {
        final UserID ownerID = request.getOwnerID() != null ? request.getOwnerID() : sender;
        final Map<String, String> owner = find(users, "userID", text(ownerID));
        final Order order = STMessageFactory.newOrder("ORD-" + (++lastID));
        order.setClientOrderID(request.getClOrdID() != null ? request.getClOrdID() : ClientOrderID.createClientOrderID(order.getOrderID()));
        order.setOwner(owner != null ? user(owner) : STMessageFactory.newUser(ownerID, null));
        order.setClient(request.getClient());
        order.setSecurityDefinition(request.getSecurityDefinition());
        order.setSide(request.getSide());
        order.setOrdType(request.getOrdType());
        order.setTriggerPriceType(request.getTriggerPriceType());
        order.setTimeInForce(request.getTimeInForce());
        order.setExpireTimeStamp(request.getExpireTimeStamp());
        order.setGoodAfterTime(request.getGoodAfterTime());
        order.setPrice(request.getPrice());
        order.setStopPrice(request.getStopPx());
        order.setDiscretionOffsetValue(request.getDiscretionOffsetValue());
        order.setCurrency(request.getCurrency());
        order.setTradingConditions(request.getTradingConditions());
        order.setQuantity(request.getOrderQty());
        order.setMinimumQuantity(request.getMinQty());
        order.setLeavesQuantity(request.getOrderQty());
        order.setCumulatedQuantity(Quantity.ZERO);
        order.setOrdStatus(OrdStatus.NEW());
        order.setTimeStamp(DateField.createDateField(DateUtil.currentUTCFixDate()));
        order.setTransactTimeStamp(order.getTimeStamp());
        order.copyCustomFieldsFrom(request);
        orders.put(order.getClientOrderID(), order);
        return orderReports(order);
    }

    // Cancel: any order not yet CANCELED, FILLED or EXPIRED. Suspend: a NEW or PARTIALLY_FILLED order.
    // Resume (asked as NEW): a SUSPENDED order, back to NEW or PARTIALLY_FILLED. Otherwise the order
    // stays as it is and an execution report tells why.
    private List<Message> changeOrder(final ClientOrderID clientOrderID, final UserID sender, final OrdStatus wanted) {
        final Order order = orders.get(clientOrderID);
        if (order == null || !order.getOwner().getUserID().equals(sender)) {
            log.info("No order {} of {}", clientOrderID, sender);
            return List.of();
        }
        final OrdStatus status = order.getOrdStatus();
        final boolean allowed;
        if (wanted == OrdStatus.CANCELED()) {
            allowed = status != OrdStatus.CANCELED() && status != OrdStatus.FILLED() && status != OrdStatus.EXPIRED();
        } else if (wanted == OrdStatus.SUSPENDED()) {
            allowed = status == OrdStatus.NEW() || status == OrdStatus.PARTIALLY_FILLED();
        } else {
            allowed = status == OrdStatus.SUSPENDED();
        }
        if (!allowed) {
            return List.of(executionReport(order, "Order " + order.getOrderID() + " is " + status));
        }
        final Order changed = order.clone();
        if (wanted == OrdStatus.NEW() && changed.getCumulatedQuantity().getValue().signum() > 0) {
            changed.setOrdStatus(OrdStatus.PARTIALLY_FILLED());
        } else {
            changed.setOrdStatus(wanted);
        }
        if (wanted == OrdStatus.CANCELED()) {
            changed.setLeavesQuantity(Quantity.ZERO);
        }
        changed.setTransactTimeStamp(DateField.createDateField(DateUtil.currentUTCFixDate()));
        orders.put(clientOrderID, changed);
        return orderReports(changed);
    }

    private static List<Message> orderReports(final Order order) {
        final OrderStateReport stateReport = StructureProxy.create(OrderStateReport.class);
        stateReport.setOrder(order.clone());
        return List.of(stateReport, executionReport(order, null));
    }

    private static ExecutionReport executionReport(final Order order, final String reason) {
        final ExecutionReport report = STMessageFactory.newExecutionReport();
        report.setOrderID(order.getOrderID());
        report.setClOrdID(order.getClientOrderID());
        report.setOrigClOrdID(order.getOrigClientOrderID());
        report.setOrdStatus(order.getOrdStatus());
        report.setSecurityDefinition(order.getSecurityDefinition());
        report.setSide(order.getSide());
        report.setOrdType(order.getOrdType());
        report.setTimeInForce(order.getTimeInForce());
        report.setPrice(order.getPrice());
        report.setStopPx(order.getStopPrice());
        report.setOrderQty(order.getQuantity());
        report.setMinQty(order.getMinimumQuantity());
        report.setCumQty(order.getCumulatedQuantity());
        report.setLastPx(order.getLastPx());
        report.setLastShares(order.getLastShares());
        report.setLeavesQty(order.getLeavesQuantity());
        report.setOrderTimeStamp(order.getTimeStamp());
        report.setTransactTimeStamp(order.getTransactTimeStamp());
        report.setOwnerID(order.getOwner().getUserID());
        report.setReason(reason);
        report.copyCustomFieldsFrom(order);
        return report;
    }

    private List<Message> quoteRequest(final QuoteRequest request, final UserID sender) {
        final SecurityDefinition requested = request.getSecurityDefinition();
        final RequestForQuote rfq = STMessageFactory.newRequestForQuote(
                requested == null ? null : security(text(requested.getSecurityID())));
        if (rfq.getSecurityDefinition() == null) {
            rfq.setSecurityDefinition(requested);
        }
        rfq.setRFQID(RFQID.createRFQID("RFQ-" + (++lastID)));
        rfq.setClientRFQID(request.getClientRFQID());
        rfq.setProposedBid(request.getProposedBid());
        rfq.setProposedOffer(request.getProposedOffer());
        rfq.setRFQStatus(RFQStatus.NEW());
        rfqs.put(rfq.getRFQID(), rfq);
        rfqOwners.put(rfq.getRFQID(), sender);
        return List.of(rfqReport(rfq));
    }

    // Cancel: an active RFQ of the sender. Accept: an active RFQ of the sender that has a quote.
    private List<Message> changeRFQ(final RFQID rfqID, final UserID sender, final RFQStatus wanted) {
        final RequestForQuote rfq = rfqs.get(rfqID);
        if (rfq == null || !rfqOwners.get(rfqID).equals(sender) || !isActive(rfq)
                || (wanted == RFQStatus.EXECUTED_ME() && rfq.getQuoteCount() == 0)) {
            log.info("RFQ {} of {} cannot become {}", rfqID, sender, wanted);
            return List.of();
        }
        final RequestForQuote changed = rfq.clone();
        changed.setRFQStatus(wanted);
        rfqs.put(rfqID, changed);
        return List.of(rfqReport(changed));
    }

    private static boolean isActive(final RequestForQuote rfq) {
        return rfq.getRFQStatus() == RFQStatus.NEW();
    }

    private static RFQReport rfqReport(final RequestForQuote rfq) {
        final RFQReport report = StructureProxy.create(RFQReport.class);
        report.setRFQExecType(RFQExecType.OK());
        report.setRFQStatus(rfq.getRFQStatus());
        report.setRFQID(rfq.getRFQID());
        report.setClientRFQID(rfq.getClientRFQID());
        report.setSecurityDefinition(rfq.getSecurityDefinition());
        report.setProposedBid(rfq.getProposedBid());
        report.setProposedOffer(rfq.getProposedOffer());
        report.setTimeOut(rfq.getTimeOut());
        return report;
    }

    // The request is acknowledged, then answered with one snapshot of the security's book; an unknown
    // security is refused (KO).
    private List<Message> marketData(final MarketDataRequest request) {
        final SecurityDefinition requested = request.getSecurityDefinition();
        final SecurityDefinition security = requested == null ? null : security(text(requested.getSecurityID()));
        if (security == null) {
            return List.of(marketDataReport(MDRequestType.MDR(), Status.KO(), request.getMDReqID(), requested));
        }
        final MarketDataSnapshot snapshot = StructureProxy.create(MarketDataSnapshot.class);
        snapshot.setMDReqID(request.getMDReqID());
        snapshot.setSecurityDefinition(security);
        snapshot.setDepthType(DepthType.BOOK());
        snapshot.setTimeStamp(DateField.createDateField(DateUtil.currentUTCFixDate()));
        for (final Map<String, String> row : marketData) {
            if (row.get("securityID").equals(security.getSecurityID().getValue())) {
                final MarketDataEntry entry = StructureProxy.create(MarketDataEntry.class);
                entry.setPrice(Price.createPrice(row.get("price")));
                entry.setQuantity(Quantity.createQuantity(row.get("quantity")));
                ("bid".equals(row.get("side")) ? snapshot.getBidEntries() : snapshot.getOfferEntries()).add(entry);
            }
        }
        return List.of(marketDataReport(MDRequestType.MDR(), Status.OK(), request.getMDReqID(), security), snapshot);
    }

    private static MarketDataReport marketDataReport(final MDRequestType type, final Status status, final MDReqID mdReqID,
            final SecurityDefinition security) {
        final MarketDataReport report = StructureProxy.create(MarketDataReport.class);
        report.setRequestType(type);
        report.setStatus(status);
        report.setMDReqID(mdReqID);
        report.setSecurityDefinition(security);
        return report;
    }

    // A new definition of a security of securities.csv, or null for an unknown one.
    private SecurityDefinition security(final String securityID) {
        final Map<String, String> row = find(securities, "securityID", securityID);
        if (row == null) {
            return null;
        }
        final SecurityDefinition security = StructureProxy.create(SecurityDefinition.class);
        security.setSecurityID(SecurityID.createSecurityID(securityID));
        security.setSecurityClassID(SecurityClassID.createSecurityClassID(row.get("securityClassID")));
        security.setSymbol(row.get("symbol"));
        security.setCustomField("PSZ", scaledDecimal(row.get("pipSize")));
        security.setCustomField("PPC", scaledDecimal(row.get("pipPrecision")));
        return security;
    }

    private static User user(final Map<String, String> row) {
        final User user = STMessageFactory.newUser(UserID.createUserID(row.get("userID")), row.get("name"));
        user.setLogin(Login.createLogin(row.get("login")));
        return user;
    }

    private static boolean isUser(final Map<String, String> row, final UserID userID) {
        return row != null && userID != null && row.get("userID").equals(userID.getValue());
    }

    private static ScaledDecimal scaledDecimal(final String text) {
        final BigDecimal value = new BigDecimal(text);
        return ScaledDecimal.createScaledDecimal(value.unscaledValue().longValueExact(), (byte) value.scale());
    }

    // The shared field value a data file names, e.g. named(Side.class, "BUY") is Side.BUY().
    private static <T> T named(final Class<T> type, final String name) {
        try {
            return type.cast(type.getMethod(name).invoke(null));
        } catch (final ReflectiveOperationException e) {
            throw new IllegalArgumentException("No " + type.getSimpleName() + " named " + name, e);
        }
    }

    // The text of a field value, or null.
    private static String text(final Object field) {
        return field == null ? null : field.toString();
    }

    private static Map<String, String> find(final List<Map<String, String>> rows, final String column, final String value) {
        for (final Map<String, String> row : rows) {
            if (row.get(column).equals(value)) {
                return row;
            }
        }
        return null;
    }

    // The rows of a data file: ';'-separated cells, named by the file's first line.
    private static List<Map<String, String>> rows(final String name) {
        final List<String> lines = lines(name);
        final String[] columns = lines.get(0).split(";", -1);
        final List<Map<String, String>> rows = new ArrayList<>();
        for (final String line : lines.subList(1, lines.size())) {
            final String[] cells = line.split(";", -1);
            final Map<String, String> row = new HashMap<>();
            for (int i = 0; i < columns.length; i++) {
                row.put(columns[i].trim(), i < cells.length ? cells[i].trim() : "");
            }
            rows.add(Collections.unmodifiableMap(row));
        }
        return rows;
    }

    // The lines of engine/<name> on the class path, without blank and '#' comment lines.
    private static List<String> lines(final String name) {
        final InputStream in = InProcessEngine.class.getClassLoader().getResourceAsStream("engine/" + name);
        if (in == null) {
            throw new IllegalStateException("Engine data file engine/" + name + " is not on the class path");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            return reader.lines().map(String::trim).filter(line -> !line.isEmpty() && !line.startsWith("#"))
                    .collect(Collectors.toList());
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
