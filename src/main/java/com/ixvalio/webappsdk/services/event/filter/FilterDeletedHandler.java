/*
 * Callback contract for FilterDeletedEvent, invoked from that event's dispatch method.
 */
package com.ixvalio.webappsdk.services.event.filter;

import com.ponysdk.core.event.EventHandler;

public interface FilterDeletedHandler extends EventHandler {

    public void onFilterDeleted(FilterDeletedEvent event);
}
