/*
 * Connects the application to the engine through STConnect and tracks a connection state (DOWN,
 * CONNECTED, LOGGED) that it broadcasts to ConnectionStatusListener beans. Spring's
 * context-refresh event starts it: the event collects listeners and message crackers, then start
 * builds the connection and submits a readiness check. Connection and logon attempts are Callables
 * run on a single-thread completion service, and a watchdog thread reads their results and
 * reschedules failures after 5 s. Outgoing messages pass doFilter, which requires a connected
 * state and fills in the sender sub-ID from the technical user once logged on.
 */
package com.ixvalio.webappsdk.core.server.connector;

import com.ponysdk.core.tools.ListenerCollection;
import com.ixvalio.connect.MessageCracker;
import com.ixvalio.connect.STConnect;
import com.ixvalio.messages.Message;
import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.Login;
import com.ixvalio.messages.fields.LogonRequestID;
import com.ixvalio.messages.fields.Password;
import com.ixvalio.messages.structures.Logon;
import com.ixvalio.messages.structures.LogonResponse;
import com.ixvalio.messages.structures.User;
import com.ixvalio.messaging.ClientAdapterConfigurationImpl;
import com.ixvalio.messaging.ClientAdapterFactory;
import com.ixvalio.messaging.CommunicationStatusListener;
import com.ixvalio.messaging.stamp.TcpSTAMPClientAdapterProperties;
import com.ixvalio.services.BaseInvokationService;
import com.ixvalio.services.TransactionMessageServiceDispatcher;
import com.ixvalio.st.common.clustering.ConnectionState;
import com.ixvalio.st.common.clustering.ConnectionStatusListener;
import com.ixvalio.webappsdk.core.server.filter.MessageFilter;
import com.ixvalio.webappsdk.core.server.filter.MessageFilterChain;
import com.ixvalio.webappsdk.core.server.filter.impl.MessageFilterChainFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;

/**
 * 
 * <p>
 * The connector is on top of the STConnect layer. This parent class
 * provides the basic methods to initialize the connection made with
 * the road.
 * </p>
 */
public class SimpleConnector extends MessageCracker implements CommunicationStatusListener, ApplicationListener<ContextRefreshedEvent>,
		MessageFilter, BaseInvokationService {

	protected static final Logger log = LoggerFactory.getLogger(SimpleConnector.class);

	/**
	 * Fixed request ID on every technical logon; onLogonResponse uses it to tell this connector's
	 * responses from others, which it passes to the superclass.
	 */
	protected static final LogonRequestID LOGON_REQUEST_ID = LogonRequestID.createLogonRequestID(SimpleConnector.class.getName());

	private STConnect stconnect;

	/**
	 * Shared by transport callbacks, task threads and the watchdog; its user is set to
	 * technicalUser in the constructor.
	 */
	protected ConnectionState currentState = new ConnectionState();

	private final ListenerCollection<ConnectionStatusListener> connectionListeners = new ListenerCollection<>();

	private final ListenerCollection<MessageCracker> messageListeners = new ListenerCollection<>();

	private String uri;

	/**
	 * Login and password start null and are filled by the setters. start reads them to build
	 * logonTask, so the setters must run before start.
	 */
	protected User technicalUser = STMessageFactory.newUser(null, null);

	private final Executor watchDog = Executors.newSingleThreadExecutor();

	/**
	 * Every connection and logon Callable is submitted here so the watchdog can take each Boolean
	 * result as it completes.
	 */
	protected final ExecutorCompletionService<Boolean> executor = new ExecutorCompletionService<>(Executors.newSingleThreadExecutor());

	/**
	 * Used only by scheduleTask to delay a resubmission by 5 s.
	 */
	private final ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(1);

	private MessageFilterChainFactory chainFactory;

	/**
	 * Both tasks stay null until start creates them.
	 */
	protected ConnectionTask connectionTask;

	protected LogonTask logonTask;

	/**
	 * Any exception or error while checking readiness sets the state to DOWN and yields false, so
	 * the watchdog schedules another connection attempt.
	 */
	class ConnectionTask implements Callable<Boolean> {

		@Override
		public Boolean call() throws Exception {
			try {
				return isConnectionReady();
			} catch (final Throwable e) {
				currentState.state = ConnectionState.State.DOWN;
				fireConnectionStateChange();
				log.error("Cannot establish connection");
				return false;
			}
		}

	}

	/**
	 * A true result only means the send did not throw; whether login succeeded arrives later in
	 * onLogonResponse.
	 */
	class LogonTask implements Callable<Boolean> {

		private final Logon logon;

		public LogonTask(final Logon logon) {
			this.logon = logon;
		}

		@Override
		public Boolean call() throws Exception {
			try {
				sendMessage(logon);
				return true;
			} catch (final Throwable e) {
				// the logon carries the technical user's password, keep it out of the logs
				log.error("Cannot send logon", e);
				return false;
			}
		}

	}

	public SimpleConnector() {
		currentState.user = technicalUser;
	}

	/**
	 * Instantiate the adapter stuff. Please note that the address of the road is retrieve with the uri property. 
	 */
	public void start() {

		log.info("Starting stconnect");

		// A false result is retried after 5 s, as a connection attempt when DOWN or a logon when
		// CONNECTED. A true result needs nothing more; the watchdog keeps taking later results.
		watchDog.execute(new Runnable() {
			@Override
			public void run() {
				while (true)
					try {
						Boolean succeeded = executor.take().get();
						if (succeeded) {
							continue;
						}

						// In any other state, e.g. LOGGED, a false result is dropped with no
						// retry.
						if (currentState.state == ConnectionState.State.DOWN) {
							scheduleTask(connectionTask);
						} else if (currentState.state == ConnectionState.State.CONNECTED) {
							scheduleTask(logonTask);
						}
					} catch (final Throwable e) {
						log.error("Cannot process task", e);
					}
			}

		});
		// The tasks are created before initSTConnect so that onCommunicationReady and
		// onHeartBeatFailure find them set.
		connectionTask = new ConnectionTask();
		logonTask = new LogonTask(STMessageFactory.newLogon(LOGON_REQUEST_ID, technicalUser.getLogin(), technicalUser.getPassword()));

		initSTConnect();

		// First readiness check; a false result starts the watchdog's retry cycle.
		executor.submit(connectionTask);
	}

	/**
	 * Builds a TCP client adapter to uri with reconnect interval and heartbeat period both 5, in
	 * the units of the adapter library. It registers this connector and the collected crackers as
	 * listeners, then initialises the connection.
	 */
	protected void initSTConnect() {
		final ClientAdapterConfigurationImpl config = new ClientAdapterConfigurationImpl();
		config.setAdapterURI(uri);
		config.setApplicationName("Webtrading");

		final TcpSTAMPClientAdapterProperties props = new TcpSTAMPClientAdapterProperties();
		props.setReconnectInterval(5);
		config.setAdapterProperties(props);
		config.setHeartBeatPeriod(5);

		stconnect = new STConnect(ClientAdapterFactory.newClientAdapter(config), config);

		stconnect.addCommunicationStatusListener(this);
		stconnect.addMessageListener(this);
		// messageListeners is filled in onApplicationEvent, which calls start only afterwards, so
		// the crackers are present by this point.
		addMessageListeners(stconnect);

		stconnect.init();
	}

	/**
	 * Registers the message crackers collected in onApplicationEvent with the connection.
	 */
	protected void addMessageListeners(final STConnect stconnect) {
		for (final MessageCracker listener : messageListeners) {
			stconnect.addMessageListener(listener);
		}
	}

	/**
	 * Schedule a connection or a logon attempt with the partition after 5s.
	 * 
	 * @param task the connection or logon handler.
	 */
	protected void scheduleTask(final Callable<Boolean> task) {

		log.info("Schedule a task attempt in 5s");

		// Resubmitting through executor rather than calling the task directly keeps its result
		// visible to the watchdog.
		scheduledExecutor.schedule(new Runnable() {
			@Override
			public void run() {
				executor.submit(task);
			}
		}, 5, TimeUnit.SECONDS);
	}

	@Override
	public void doFilter(final Message message, final MessageFilterChain messageFilterChain) {
		
		// Throws ConnectionException when isConnected is false; nothing is sent and the rest of
		// the chain does not run.
		if (!currentState.isConnected()) {
			throw new ConnectionException("Unavailable connection", currentState);
		}
		
		// The technical user's ID exists only after a successful logon. An unrouted message is
		// therefore stamped in LOGGED state and rejected in any other state.
		if (message.getMessageRouting().getSenderSubID() == null) {
			if (currentState.state == ConnectionState.State.LOGGED) {
				message.getMessageRouting().setSenderSubID(technicalUser.getUserID());
			} else {
				throw new ConnectionException("Unable to route message", currentState);
			}
		}
		
		sendMessage(message);
				
		// The chain runs after sending, so later filters see the message with its sender sub-ID
		// filled in; a null chain ends processing here.
		if (messageFilterChain != null) {
			messageFilterChain.doFilter(message);
		}
		
	}
	
	public void sendMessage(final Message message) {
		TransactionMessageServiceDispatcher.dispatch(stconnect, message);
	}

	@Override
	public void onCommunicationReady(final String nodeName) {
		
		log.info("onCommunicationReady #" + nodeName);
		
		// State goes to CONNECTED before the logon is submitted; LOGGED follows only from
		// onLogonResponse.
		currentState.state = ConnectionState.State.CONNECTED;
		currentState.nodeName = nodeName;
		fireConnectionStateChange();

		executor.submit(logonTask);
	}

	@Override
	public void onHeartBeatFailure(final String nodeName) {
		
		log.info("onHeartBeatFailure #" + nodeName);
		
		currentState.state = ConnectionState.State.DOWN;
		currentState.nodeName = nodeName;
		fireConnectionStateChange();

		scheduleTask(connectionTask);
	}

	@Override
	public void onLogonResponse(final LogonResponse message) {
		// Only responses with this connector's request ID change state. Storing the returned user
		// ID is what lets doFilter route messages; a refusal retries the same logon after 5 s.
		if (LOGON_REQUEST_ID.equals(message.getLogonRequestID())) {
			if (message.getAuthenticationResponse().getCanLogin()) {
				currentState.state = ConnectionState.State.LOGGED;
				technicalUser.setUserID(message.getUser().getUserID());
				fireConnectionStateChange();
			} else {
				// TODO Do not schedule in case of wrong credentials??
				scheduleTask(logonTask);
			}
		} else {
			super.onLogonResponse(message);
		}
	}

	/**
	 * Each listener receives the shared currentState object itself, not a snapshot.
	 */
	protected void fireConnectionStateChange() {
		for (final ConnectionStatusListener listener : connectionListeners) {
			listener.onConnectionStateChange(currentState);
		}
	}

	/**
	 * The call of the chain is the way to process the message and also send the
	 * response to the road. If there is no post-processing filters then there
	 * is no answer to the road.
	 */
	protected void takeAction(final Message message) {
		// Requires setChainFactory to have been called; a new chain is built for every message.
		final MessageFilterChain filterChain = chainFactory.newMessageFilterChain();
		filterChain.doFilter(message);
	}

	public void setTechnicalUserLogin(final String login) {
		technicalUser.setLogin(Login.createLogin(login));
	}

	public void setTechnicalUserPassword(final String password) {
		technicalUser.setPassword(Password.createPassword(password));
	}

	/**
	 * PartitionConnector overrides this to check only its admin primary node.
	 */
	protected boolean isConnectionReady() {
		return stconnect.isReady();
	}

	public void setUri(final String uri) {
		this.uri = uri;
	}

	@Override
	public void onApplicationEvent(final ContextRefreshedEvent event) {

		log.info("Context started.");
				
		final ApplicationContext context = event.getApplicationContext();
		connectionListeners.addAll(context.getBeansOfType(ConnectionStatusListener.class).values());
		// Other message crackers of the context (e.g. TradingSessionCache) receive the engine's messages too.
		messageListeners.addAll(context.getBeansOfType(MessageCracker.class).values());
		// This connector is itself a MessageCracker bean. Removing it avoids a second
		// registration, since initSTConnect already adds it as a listener.
		messageListeners.remove(this);
		
		start();
	}

	public void setChainFactory(final MessageFilterChainFactory chain) {
		chainFactory = chain;
	}

}
