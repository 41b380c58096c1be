/*
 * Handle a filter calls to forward a message to the next filter.
 */
package com.ixvalio.webappsdk.core.server.filter;

import com.ixvalio.messages.Message;

public interface MessageFilterChain {
    void doFilter(Message outgoingMessage);
}
