/*
 * Callback contract for CreateFilterEvent, invoked from that event's dispatch method.
 */
package com.ixvalio.webappsdk.services.event.filter;

import com.ponysdk.core.event.EventHandler;

public interface CreateFilterHandler extends EventHandler {

    public void onCreateFilter(CreateFilterEvent event);
}
