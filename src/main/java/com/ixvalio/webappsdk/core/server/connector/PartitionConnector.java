/*
 * Builds a partitioned STConnect from a PartitionList and an STConnectConfiguration that must be
 * set beforehand, in place of the URI that SimpleConnector uses (setUri throws). Only the admin
 * partition's primary node decides the connection state: its readiness answers isConnectionReady,
 * and its ready and heartbeat-failure events move the state to CONNECTED or DOWN. Every node that
 * reports ready gets its own logon, but only after initSTConnect has opened initCountdownLatch.
 * Market data requests get conflation settings when a positive period was configured.
 */
package com.ixvalio.webappsdk.core.server.connector;

import com.ixvalio.connect.routed.STConnect;
import com.ixvalio.connect.routed.structure.PartitionList;
import com.ixvalio.connect.routed.structure.STConnectConfiguration;
import com.ixvalio.messages.Message;
import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.ConflationType;
import com.ixvalio.messages.structures.Logon;
import com.ixvalio.messages.structures.MarketDataRequest;
import com.ixvalio.services.TransactionMessageServiceDispatcher;
import com.ixvalio.st.common.clustering.ConnectionState;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 
 * <p>
 * The connector is on top of the partitioned STConnect layer. This parent class
 * provides the basic methods to initialize the connection made with
 * the road.
 * </p>
 */
public class PartitionConnector extends SimpleConnector {

	private STConnectConfiguration configuration;
	private STConnect stconnect;
	private PartitionList partitionList;
	
	private Long conflationPeriod;

	/**
	 * Opened once, at the end of initSTConnect; onCommunicationReady waits on it before sending a
	 * logon through stconnect.
	 */
	protected CountDownLatch initCountdownLatch = new CountDownLatch(1);
	
	/**
	 * Use the partition list and the configuration to instantiate a new STConnect.
	 * Notice that The adapter URI property is not used here. 
	 */
	@Override
	protected void initSTConnect() {
		
		stconnect = new STConnect(partitionList, configuration);

		stconnect.addCommunicationStatusListener(this);
		stconnect.addMessageListener(this);
		addMessageListeners(stconnect);

		stconnect.init();
		
		// Counted down only after init returns, so node callbacks that arrive during init block in
		// onCommunicationReady until then.
		initCountdownLatch.countDown();
	}

	@Override
	public void sendMessage(final Message message) {
		
		// Only codec 57 is changed; every other message is dispatched as it is.
		switch (message.getCodecType()) {
			// market data request
			case 57:
				// conflationPeriod stays null unless setConflationPeriod received a positive
				// value, so requests otherwise keep their own conflation fields.
				if (conflationPeriod != null) {
					final MarketDataRequest mdr = (MarketDataRequest) message;
					mdr.setConflationEnabled(true);
					mdr.setConflationPeriod(conflationPeriod);
					mdr.setConflationType(ConflationType.DEFAULT());
				}
				break;
		}
		
		TransactionMessageServiceDispatcher.dispatch(stconnect, message);
	}

	@Override
	public void onCommunicationReady(final String nodeName) {
		
		log.info("onCommunicationReady #"+nodeName);
		
		try {
			log.info("Waiting stconnect init completion on "+ nodeName + "...");
			// If 15000 ms pass with the latch still closed, await returns false and execution
			// still goes on to the logon; only an interrupt skips it.
			initCountdownLatch.await(15000, TimeUnit.MILLISECONDS);
			log.info("Waiting stconnect init completion - done on "+nodeName);
		} catch (final InterruptedException e) {
			log.warn("No Logon can be done on node " + nodeName, e);
			return;
		}
		
		// Each ready node gets its own Logon tagged with its node name. It goes to the shared
		// completion service, so the watchdog sees its result.
		final Logon targetedLogon = STMessageFactory.newLogon(LOGON_REQUEST_ID, technicalUser.getLogin(), technicalUser.getPassword());
		targetedLogon.setPartitionNodeName(nodeName);

		final LogonTask targetedLogonTask = new LogonTask(targetedLogon);
		executor.submit(targetedLogonTask);
		
		// Events from non-primary nodes trigger their logon but leave currentState untouched.
		if (nodeName.equals(partitionList.getAdminPartition().getPrimaryPartitionNode().getName())) {
			currentState.state = ConnectionState.State.CONNECTED;
			currentState.nodeName = nodeName;
			fireConnectionStateChange();
		}
	}

	@Override
	public void onHeartBeatFailure(final String nodeName) {
		
		log.info("onHeartBeatFailure #"+nodeName);
		// Heartbeat failures on other nodes are only logged; no state change or reconnection
		// follows for them.
		if (nodeName.equals(partitionList.getAdminPartition().getPrimaryPartitionNode().getName())) {
			currentState.state = ConnectionState.State.DOWN;
			currentState.nodeName = nodeName;
			fireConnectionStateChange();
			
			scheduleTask(connectionTask);
		}
	}

	@Override
	protected boolean isConnectionReady() {
		return stconnect.isPartitionNodeReady(partitionList.getAdminPartition().getPrimaryPartitionNode().getName());
	}
	
	@Override
	public void setUri(final String adapterURI) {
		throw new RuntimeException ("Property not supported, use PartitionList and STConnectConfiguration");
	}
	
	public void setSTConnectConfiguration(final STConnectConfiguration stConnectConfiguration) {
		configuration = stConnectConfiguration;
	}

	public void setPartitionList(final PartitionList partitionList) {
		this.partitionList = partitionList;
	}

	/**
	 * @return the conflationPeriod
	 */
	public Long getConflationPeriod() {
		return conflationPeriod;
	}

	/**
	 * @param conflationPeriod the conflationPeriod to set
	 */
	public void setConflationPeriod(final Long conflationPeriod) {
		// Null, zero or negative values are ignored and keep the previous value, e.g.
		// setConflationPeriod(0L) after setConflationPeriod(500L) leaves 500.
		if ((conflationPeriod != null) && (conflationPeriod > 0)) {
			this.conflationPeriod = conflationPeriod;
		}
	}

}
