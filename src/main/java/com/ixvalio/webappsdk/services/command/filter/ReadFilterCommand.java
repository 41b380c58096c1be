/*
 * Wraps reading one filter by ID as a command; the ID and the fetchColumns flag are both stored at
 * construction and forwarded unchanged to the filter service, which supplies the returned Filter.
 */
package com.ixvalio.webappsdk.services.command.filter;

import com.ponysdk.core.command.AbstractServiceCommand;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.core.service.PonyServiceRegistry;
import com.ixvalio.webappsdk.page.filter.model.Filter;
import com.ixvalio.webappsdk.services.service.filter.FilterService;

import java.io.Serializable;

public class ReadFilterCommand extends AbstractServiceCommand<Filter> {

    private static FilterService service;

    protected Serializable filterID;

    /**
     * Forwarded as the second argument of readFilter, so the service decides how the read changes
     * with it.
     */
    protected boolean fetchColumns;

    public ReadFilterCommand(final EventBus eventBus, final Serializable filterID, final boolean fetchColumns) {
        super(eventBus);
        this.filterID = filterID;
        this.fetchColumns = fetchColumns;
    }

    public ReadFilterCommand(final Serializable filterID, final boolean fetchColumns) {
        this.filterID = filterID;
        this.fetchColumns = fetchColumns;
    }

    @Override
    protected Filter execute0() throws Exception {
        // The service is looked up once per class, on the first execution.
        if (service == null) service = PonyServiceRegistry.getPonyService(FilterService.class);

        return service.readFilter(filterID, fetchColumns);
    }
}
