/*
 * A business event that reports a deleted Filter; the bus hands it to handlers registered under
 * the static TYPE through onFilterDeleted.
 */
package com.ixvalio.webappsdk.services.event.filter;

import com.ponysdk.core.event.BusinessEvent;
import com.ponysdk.core.event.Event;
import com.ixvalio.webappsdk.page.filter.model.Filter;

public class FilterDeletedEvent extends BusinessEvent<FilterDeletedHandler> {

    /**
     * A single Type instance shared by the class; getAssociatedType returns it, so subscribers and
     * dispatched events of this class are matched on the same key.
     */
    public static final Event.Type<FilterDeletedHandler> TYPE = new Type<>();

    protected Filter filter;

    public FilterDeletedEvent(final Object sourceComponent, final Filter filter) {
        super(sourceComponent);
        this.filter = filter;
    }

    public Filter getFilter() {
        return filter;
    }

    @Override
    protected void dispatch(final FilterDeletedHandler handler) {
        handler.onFilterDeleted(this);
    }

    public Event.Type<FilterDeletedHandler> getAssociatedType() {
        return TYPE;
    }
}
