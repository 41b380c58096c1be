/*
 * Wraps a filter update as a command: the Filter given at construction is sent to the filter
 * service, and the Filter the service returns becomes the result.
 */
package com.ixvalio.webappsdk.services.command.filter;

import com.ponysdk.core.command.AbstractServiceCommand;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.core.service.PonyServiceRegistry;
import com.ixvalio.webappsdk.page.filter.model.Filter;
import com.ixvalio.webappsdk.services.service.filter.FilterService;

public class UpdateFilterCommand extends AbstractServiceCommand<Filter> {

    private static FilterService service;

    protected Filter filter;

    public UpdateFilterCommand(final EventBus eventBus, final Filter filter) {
        super(eventBus);
        this.filter = filter;
    }

    public UpdateFilterCommand(final Filter filter) {
        this.filter = filter;
    }

    @Override
    protected Filter execute0() throws Exception {
        // Fetched lazily on the first execution, then shared by all instances through the static
        // field.
        if (service == null) service = PonyServiceRegistry.getPonyService(FilterService.class);

        return service.updateFilter(filter);
    }
}
