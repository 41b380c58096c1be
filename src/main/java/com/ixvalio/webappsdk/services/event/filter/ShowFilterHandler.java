/*
 * Callback contract for ShowFilterEvent, invoked from that event's dispatch method.
 */
package com.ixvalio.webappsdk.services.event.filter;

import com.ponysdk.core.event.EventHandler;

public interface ShowFilterHandler extends EventHandler {

    public void onShowFilter(ShowFilterEvent event);
}
