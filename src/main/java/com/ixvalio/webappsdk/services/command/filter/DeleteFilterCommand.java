/*
 * Wraps one filter deletion as a command that sends the stored ID to the filter service and
 * produces no value of its own.
 */
package com.ixvalio.webappsdk.services.command.filter;

import com.ponysdk.core.command.AbstractServiceCommand;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.core.service.PonyServiceRegistry;
import com.ixvalio.webappsdk.services.service.filter.FilterService;

import java.io.Serializable;

public class DeleteFilterCommand extends AbstractServiceCommand<Object> {

    private static FilterService service;

    protected Serializable filterID;

    public DeleteFilterCommand(final EventBus eventBus, final Serializable filterID) {
        super(eventBus);
        this.filterID = filterID;
    }

    public DeleteFilterCommand(final Serializable filterID) {
        this.filterID = filterID;
    }

    @Override
    protected Void execute0() throws Exception {
        // The service is looked up once on first execution, then shared by all instances through
        // the static field.
        if (service == null) service = PonyServiceRegistry.getPonyService(FilterService.class);

        service.deleteFilter(filterID);
        return null;
    }
}
