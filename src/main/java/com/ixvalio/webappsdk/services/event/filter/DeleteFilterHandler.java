/*
 * Callback contract for DeleteFilterEvent, invoked from that event's dispatch method.
 */
package com.ixvalio.webappsdk.services.event.filter;

import com.ponysdk.core.event.EventHandler;

public interface DeleteFilterHandler extends EventHandler {

    public void onDeleteFilter(DeleteFilterEvent event);
}
