/*
 * Exercises the server's message path with real beans. The path covers technical-user logon by
 * connectors, connection states kept in a SessionManager, cache filling, logon retry after a
 * failed send, and logon through a partition's primary node. It also covers pushing queued user
 * messages to a UI context and a session's logon and order list round trip through its dispatcher.
 * Tests that read beans share the one started server. The others build their own connector in a
 * small Spring context. Most checks poll with await, because states change on other threads.
 */
package com.ixvalio.webappsdk.core.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.connect.MessageCracker;
import com.ixvalio.connect.routed.structure.Partition;
import com.ixvalio.connect.routed.structure.PartitionList;
import com.ixvalio.connect.routed.structure.PartitionNode;
import com.ixvalio.connect.routed.structure.STConnectConfiguration;
import com.ixvalio.messages.Message;
import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.Login;
import com.ixvalio.messages.fields.OLReqID;
import com.ixvalio.messages.fields.OrderListRequestType;
import com.ixvalio.messages.fields.Password;
import com.ixvalio.messages.fields.SecurityClassID;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.LogonResponse;
import com.ixvalio.messages.structures.OrderList;
import com.ixvalio.st.common.clustering.ConnectionState;
import com.ixvalio.webappsdk.clustering.STServiceSenderInvoker;
import com.ixvalio.webappsdk.clustering.annotation.OnLogonResponse;
import com.ixvalio.webappsdk.clustering.annotation.OnOrderList;
import com.ixvalio.webappsdk.clustering.atom.MessageDispatcher;
import com.ixvalio.webappsdk.core.main.StartedServer;
import com.ixvalio.webappsdk.core.server.connector.PartitionConnector;
import com.ixvalio.webappsdk.core.server.connector.SimpleConnector;
import com.ixvalio.webappsdk.core.server.session.SessionManager;
import com.ixvalio.webappsdk.core.server.streaming.UserMessageListQueue;
import com.ixvalio.webappsdk.core.shared.message.IDGenerator;
import com.ixvalio.webappsdk.services.ServiceRegistry;
import com.ixvalio.webappsdk.services.cache.TradingSessionCache;
import com.ixvalio.webappsdk.services.connection.CacheService;
import com.ixvalio.webappsdk.services.connection.ConnectionService;
import com.ponysdk.core.Application;
import com.ponysdk.core.UIContext;
import com.ponysdk.ui.server.basic.PPusher;

import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.GenericApplicationContext;

/**
 * The server's message flow as server_application.xml joins it: the connector against the engine stand-in,
 * the caches, the outgoing and incoming filter chains, the pusher and a UI session's message dispatcher.
 */
class MessageFlowTest {

    /**
     * Polls up to 100 times, 100 ms apart, so about 10 s, then asserts once more so a timeout
     * fails the test.
     */
    static void await(final BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * True when at least one connection is in this state.
     */
    static boolean any(final Collection<ConnectionState> states, final ConnectionState.State state) {
        return states.stream().anyMatch(s -> s.state == state);
    }

    @Test
    void theConnectorLogsOnAsTheTechnicalUserAndTheCachesFill() throws InterruptedException {
        // Starts the shared server if no test has yet.
        final ConnectionService connection = StartedServer.bean(ConnectionService.class);
        // The caches are only read once the technical logon has happened.
        await(() -> any(connection.getConnectionStates(), ConnectionState.State.LOGGED));

        final CacheService cache = StartedServer.bean(CacheService.class);
        // Waits for U1's permissions, then expects the other caches to be filled by that time,
        // without waiting again.
        await(() -> !cache.getUserPermission(UserID.createUserID("U1")).isEmpty());
        assertFalse(cache.findSecuritiesByClassID(SecurityClassID.createSecurityClassID("FX_SPOT")).isEmpty());
        assertFalse(cache.findSecuritieClasses().isEmpty());
        assertFalse(cache.findTradingSessions().isEmpty());
        assertNotNull(cache.getConfig("ABOUT_TEXT_HEADER"));
        assertNotNull(cache.getUserByID(UserID.createUserID("U1")));
    }

    /**
     * A connector alone against the engine stand-in, with the session manager that keeps its states and these other
     * message listeners.
     */
    static SessionManager connect(final SimpleConnector connector, final MessageCracker... listeners) {
        // A new context for each call, which holds only the session manager, this connector and
        // the given listeners.
        final GenericApplicationContext context = new GenericApplicationContext();
        context.registerBean(SessionManager.class);
        context.registerBean(SimpleConnector.class, () -> connector);
        // Each chain ignores what it gets, so incoming messages reach no filters.
        connector.setChainFactory(() -> message -> { }); // no incoming chain
        for (final MessageCracker listener : listeners) {
            // Each listener is registered under its toString(); Spring refuses two singletons with
            // the same name.
            context.getBeanFactory().registerSingleton(listener.toString(), listener);
        }
        // Refresh creates the beans; the session manager is taken only afterwards.
        context.refresh();
        return context.getBean(SessionManager.class);
    }

    @Test
    void aWrongTechnicalPasswordIsRefused() throws InterruptedException {
        final SimpleConnector connector = new SimpleConnector();
        connector.setUri("engine://localhost");
        connector.setTechnicalUserLogin("tech");
        connector.setTechnicalUserPassword("wrong");
        final SessionManager sessionManager = connect(connector);
        // Reaching CONNECTED shows the link came up, so a missing LOGGED is due to the refused
        // logon and not to the link.
        await(() -> any(sessionManager.getConnectionStates(), ConnectionState.State.CONNECTED));
        // Gives the refused logon time to arrive before checking that it never logged on.
        Thread.sleep(500);
        assertFalse(any(sessionManager.getConnectionStates(), ConnectionState.State.LOGGED));
    }

    @Test
    void aLogonThatCannotBeSentIsSentAgainLater() throws InterruptedException {
        // getAndSet(false) makes only the next send fail, then clears the flag.
        final AtomicBoolean sendFails = new AtomicBoolean();
        final SimpleConnector connector = new SimpleConnector() {
            @Override
            public void sendMessage(final Message message) {
                if (sendFails.getAndSet(false)) throw new IllegalStateException("link lost");
                super.sendMessage(message);
            }
        };
        connector.setUri("engine://localhost");
        connector.setTechnicalUserLogin("tech");
        connector.setTechnicalUserPassword("tech-secret");
        final SessionManager sessionManager = connect(connector);
        await(() -> any(sessionManager.getConnectionStates(), ConnectionState.State.LOGGED));

        // the link is ready again, but its logon cannot be sent: it is retried after 5 s
        sendFails.set(true);
        // Signals the link as ready again, which triggers a new logon send that fails once.
        connector.onCommunicationReady("localhost");
        // The state is CONNECTED right after the call, before any retry.
        assertTrue(any(sessionManager.getConnectionStates(), ConnectionState.State.CONNECTED));
        // The retry after 5 s falls within await's 10 s.
        await(() -> any(sessionManager.getConnectionStates(), ConnectionState.State.LOGGED));
    }

    @Test
    void thePartitionConnectorLogsOnThroughTheAdminPartitionsPrimaryNodeAndFillsTheTradingSessionCache() throws InterruptedException {
        final STConnectConfiguration configuration = new STConnectConfiguration();
        configuration.setAdapterURI("engine://primary");
        final PartitionNode node = new PartitionNode();
        node.setName("primary");
        final Partition admin = new Partition();
        admin.setPrimaryPartitionNode(node);
        final PartitionList partitions = new PartitionList();
        partitions.setAdminPartition(admin);

        final PartitionConnector connector = new PartitionConnector();
        connector.setSTConnectConfiguration(configuration);
        connector.setPartitionList(partitions);
        connector.setTechnicalUserLogin("tech");
        connector.setTechnicalUserPassword("tech-secret");
        // This cache sends its list request through this connector when the connector reaches
        // LOGGED.
        final TradingSessionCache tradingSessions = new TradingSessionCache() {
            @Override
            public void onConnectionStateChange(final ConnectionState connectionState) {
                // its list request goes through this connector, as when it is the server's connector
                if (connectionState.state == ConnectionState.State.LOGGED) connector.sendMessage(TSL_REQUEST);
            }
        };
        // Passed as a listener, so the cache also receives the answer that fills it.
        final SessionManager sessionManager = connect(connector, tradingSessions);
        await(() -> any(sessionManager.getConnectionStates(), ConnectionState.State.LOGGED));
        await(() -> !tradingSessions.getTradingSessions().isEmpty());
    }

    @Test
    void aBatchWhosePushFailsIsPushedAgain() throws InterruptedException {
        // A UI context with no application is enough here, since the stub session manager returns
        // it directly.
        final UIContext uiContext = new UIContext(null);
        // Treats every user as bound and sends all of their messages to the one context.
        final SessionManager sessionManager = new SessionManager() {
            @Override
            public boolean isUserBound(final UserID userID) {
                return true;
            }

            @Override
            public Collection<UIContext> getUIContext(final UserID userID) {
                return List.of(uiContext);
            }
        };
        // Only the first push fails; the flag is then cleared.
        final AtomicBoolean pushFails = new AtomicBoolean(true);
        final BlockingQueue<Object> received = new LinkedBlockingQueue<>();
        uiContext.execute(() -> {
            // Initialized inside execute, so the pusher belongs to this context.
            PPusher.initialize();
            PPusher.get().addDataListener(data -> {
                if (pushFails.getAndSet(false)) throw new IllegalStateException("push failed");
                received.add(data);
            });
        });
        // The push channel is opened before any message is queued.
        uiContext.getPusher().onOpen();

        final UserMessageListQueue queue = new UserMessageListQueue();
        queue.setSessionManager(sessionManager);
        queue.put(UserID.createUserID("U1"), "order report");
        // The first push throws, so "order report" can only come from a later push within 5 s.
        assertEquals("order report", received.poll(5, TimeUnit.SECONDS));
    }

    /**
     * What an atom registers with its session's dispatcher.
     */
    public static class Listener {
        /**
         * Messages arrive on other threads, so they are collected in a blocking queue that the
         * test polls.
         */
        final BlockingQueue<Object> received = new LinkedBlockingQueue<>();

        /**
         * The annotations route each message type to its method.
         */
        @OnLogonResponse
        public void onLogonResponse(final LogonResponse logonResponse) {
            received.add(logonResponse);
        }

        @OnOrderList
        public void onOrderList(final OrderList orderList) {
            received.add(orderList);
        }
    }

    @Test
    void aSessionsMessagesReachTheEngineAndTheAnswersComeBackToItsListeners() throws InterruptedException {
        final SessionManager sessionManager = StartedServer.bean(SessionManager.class);
        await(() -> any(sessionManager.getConnectionStates(), ConnectionState.State.LOGGED));

        // A UI session as the terminal opens one, with its push channel open.
        final HttpSession httpSession = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { HttpSession.class }, (proxy, method, args) -> method.getName().equals("getId") ? "flow" : null);
        final UIContext uiContext = new UIContext(new Application(httpSession));
        // Registered so the application knows this context.
        uiContext.getApplication().registerUIContext(uiContext);
        final Listener listener = new Listener();
        uiContext.execute(() -> {
            PPusher.initialize();
            // Inside execute, so MessageDispatcher.get() is this context's dispatcher.
            MessageDispatcher.get().addMessageListener(listener);
        });
        uiContext.getPusher().onOpen();

        // The logon is sent inside execute, so it leaves as this session's message.
        uiContext.execute(() -> STServiceSenderInvoker.get().sendLogon(STMessageFactory.newLogon(IDGenerator.nextLogonRequestID(),
                Login.createLogin("alice"), Password.createPassword("alice123"))));
        final LogonResponse logonResponse = (LogonResponse) listener.received.poll(10, TimeUnit.SECONDS);
        assertTrue(logonResponse.getAuthenticationResponse().getCanLogin());
        final UserID alice = logonResponse.getUser().getUserID();
        // The user is bound asynchronously after the logon response, so this has to wait.
        await(() -> sessionManager.isUserBound(alice));

        // Sent as the bound user: the engine answers with that user's orders only.
        uiContext.execute(() -> STServiceSenderInvoker.get().sendOrderListRequest(
                STMessageFactory.newOrderListRequest(OrderListRequestType.ORD_BY_QUERY(), OLReqID.createOLReqID("flow"))));
        final OrderList orderList = (OrderList) listener.received.poll(10, TimeUnit.SECONDS);
        assertFalse(orderList.getOrders().isEmpty());
        // Every returned order has to belong to alice.
        orderList.getOrders().forEach(order -> assertEquals(alice, order.getOwner().getUserID()));

        // The last UI session of the user ends: the user is unbound and logged out.
        uiContext.execute(() -> ServiceRegistry.getService(ConnectionService.class).unregister());
        // Checked right away, because unregister has already unbound the user when it returns.
        assertFalse(sessionManager.isUserBound(alice));
    }
}
