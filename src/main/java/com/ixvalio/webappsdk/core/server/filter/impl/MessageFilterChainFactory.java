/*
 * Supplies MessageFilterChain instances that run a message through the filters.
 */
package com.ixvalio.webappsdk.core.server.filter.impl;

import com.ixvalio.webappsdk.core.server.filter.MessageFilterChain;

public interface MessageFilterChainFactory {
    MessageFilterChain newMessageFilterChain();
}
