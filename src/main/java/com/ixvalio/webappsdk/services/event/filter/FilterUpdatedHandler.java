/*
 * Callback contract for FilterUpdatedEvent, invoked from that event's dispatch method.
 */
package com.ixvalio.webappsdk.services.event.filter;

import com.ponysdk.core.event.EventHandler;

public interface FilterUpdatedHandler extends EventHandler {

    public void onFilterUpdated(FilterUpdatedEvent event);
}
