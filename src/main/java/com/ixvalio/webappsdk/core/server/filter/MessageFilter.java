/*
 * One step in a message chain; it passes the message on by calling chain.doFilter.
 */
package com.ixvalio.webappsdk.core.server.filter;

import com.ixvalio.messages.Message;

public interface MessageFilter {
    void doFilter(Message outgoingMessage, MessageFilterChain chain);
}
