/*
 * Callback contract for UpdateFilterEvent, invoked from that event's dispatch method.
 */
package com.ixvalio.webappsdk.services.event.filter;

import com.ponysdk.core.event.EventHandler;

public interface UpdateFilterHandler extends EventHandler {

    public void onUpdateFilter(UpdateFilterEvent event);
}
