package com.ixvalio.webappsdk.core.server.connector;

import com.ixvalio.st.common.clustering.ConnectionState;

/**
 * Unchecked, so callers need not declare it. It carries the connection state at the moment a send
 * was refused.
 */
public class ConnectionException extends RuntimeException {

	private final ConnectionState connectionState;
	
	public ConnectionException(final String message, final ConnectionState connectionState){
		super(message);
		this.connectionState = connectionState;
	}

	/**
	 * Return the last known state of the stconnect communication layer.
	 * 
	 * @return the state
	 */
	public ConnectionState getConnectionState() {
		return connectionState;
	}
		
}
