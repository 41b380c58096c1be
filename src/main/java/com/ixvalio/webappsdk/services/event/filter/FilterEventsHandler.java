/*
 * Combines all seven filter callback interfaces, so one class can implement a handler for every
 * filter event.
 */
package com.ixvalio.webappsdk.services.event.filter;

public interface FilterEventsHandler
        extends UpdateFilterHandler, ShowFilterHandler, FilterCreatedHandler, CreateFilterHandler, FilterDeletedHandler,
        DeleteFilterHandler, FilterUpdatedHandler {
}
