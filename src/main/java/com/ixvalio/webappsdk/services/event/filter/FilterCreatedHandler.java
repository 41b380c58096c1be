/*
 * Callback contract for FilterCreatedEvent, invoked from that event's dispatch method.
 */
package com.ixvalio.webappsdk.services.event.filter;

import com.ponysdk.core.event.EventHandler;

public interface FilterCreatedHandler extends EventHandler {

    public void onFilterCreated(FilterCreatedEvent event);
}
