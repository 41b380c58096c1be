/*
 * A business event that reports a created Filter; the bus hands it to handlers registered under
 * the static TYPE through onFilterCreated.
 */
package com.ixvalio.webappsdk.services.event.filter;

import com.ponysdk.core.event.BusinessEvent;
import com.ponysdk.core.event.Event;
import com.ixvalio.webappsdk.page.filter.model.Filter;

public class FilterCreatedEvent extends BusinessEvent<FilterCreatedHandler> {

    /**
     * A single Type instance shared by the class; getAssociatedType returns it, so subscribers and
     * dispatched events of this class are matched on the same key.
     */
    public static final Event.Type<FilterCreatedHandler> TYPE = new Type<>();

    protected Filter filter;

    public FilterCreatedEvent(final Object sourceComponent, final Filter filter) {
        super(sourceComponent);
        this.filter = filter;
    }

    public Filter getFilter() {
        return filter;
    }

    @Override
    protected void dispatch(final FilterCreatedHandler handler) {
        handler.onFilterCreated(this);
    }

    public Event.Type<FilterCreatedHandler> getAssociatedType() {
        return TYPE;
    }
}
