/*
 * Wraps one filter-creation call as a command: the Filter given at construction is passed to the
 * filter service on execution, and the Filter the service returns becomes the command's result.
 */
package com.ixvalio.webappsdk.services.command.filter;

import com.ponysdk.core.command.AbstractServiceCommand;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.core.service.PonyServiceRegistry;
import com.ixvalio.webappsdk.page.filter.model.Filter;
import com.ixvalio.webappsdk.services.service.filter.FilterService;

public class CreateFilterCommand extends AbstractServiceCommand<Filter> {

    private static FilterService service;

    protected Filter filter;

    public CreateFilterCommand(final EventBus eventBus, final Filter filter) {
        super(eventBus);
        this.filter = filter;
    }

    public CreateFilterCommand(final Filter filter) {
        this.filter = filter;
    }

    @Override
    protected Filter execute0() throws Exception {
        // The service is fetched from the registry only on the first execution, then kept in the
        // static field and reused by every instance of this class.
        if (service == null) service = PonyServiceRegistry.getPonyService(FilterService.class);

        return service.createFilter(filter);
    }
}
