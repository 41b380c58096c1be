/*
 * Wraps a lookup by table name as a command that asks the filter service for a table definition
 * and returns it typed as a Filter.
 */
package com.ixvalio.webappsdk.services.command.filter;

import com.ponysdk.core.command.AbstractServiceCommand;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.core.service.PonyServiceRegistry;
import com.ixvalio.webappsdk.page.filter.model.Filter;
import com.ixvalio.webappsdk.services.service.filter.FilterService;

public class FindTableDefinitionCommand extends AbstractServiceCommand<Filter> {

    private static FilterService service;

    /**
     * Passed to the service as is; this class does no check for null or empty names.
     */
    protected String tableName;

    public FindTableDefinitionCommand(final EventBus eventBus, final String tableName) {
        super(eventBus);
        this.tableName = tableName;
    }

    public FindTableDefinitionCommand(final String tableName) {
        this.tableName = tableName;
    }

    @Override
    protected Filter execute0() throws Exception {
        // The service is looked up on the first run only, then shared through the static field.
        if (service == null) service = PonyServiceRegistry.getPonyService(FilterService.class);

        return service.findTableDefinition(tableName);
    }
}
