/*
 * Declares two callbacks that each receive a Message and return nothing.
 */
package com.ixvalio.webappsdk.core.server.connector;

import com.ixvalio.messages.Message;

public interface WebMessageListener {

	void beforeSendMessage(Message message);
	
	void afterSendMessage(Message message);
}
