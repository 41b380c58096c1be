/*
 * Wraps a filter search as a command: the Query captured at construction is passed unchanged to
 * the filter service, and the service's Result, holding a List of Filter objects, is returned as
 * the command's value.
 */
package com.ixvalio.webappsdk.services.command.filter;

import com.ponysdk.core.command.AbstractServiceCommand;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.core.query.Query;
import com.ponysdk.core.query.Result;
import com.ponysdk.core.service.PonyServiceRegistry;
import com.ixvalio.webappsdk.page.filter.model.Filter;
import com.ixvalio.webappsdk.services.service.filter.FilterService;

import java.util.List;

public class FindFiltersCommand extends AbstractServiceCommand<Result<List<Filter>>> {

    private static FilterService service;

    protected Query query;

    public FindFiltersCommand(final EventBus eventBus, final Query query) {
        super(eventBus);
        this.query = query;
    }

    public FindFiltersCommand(final Query query) {
        this.query = query;
    }

    @Override
    protected Result<List<Filter>> execute0() throws Exception {
        // The static service field is filled on the first execution and reused afterwards by every
        // instance.
        if (service == null) service = PonyServiceRegistry.getPonyService(FilterService.class);

        return service.findFilters(query);
    }
}
