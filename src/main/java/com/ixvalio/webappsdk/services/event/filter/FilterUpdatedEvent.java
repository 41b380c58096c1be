/*
 * A business event that reports an updated Filter; the bus hands it to handlers registered under
 * the static TYPE through onFilterUpdated.
 */
package com.ixvalio.webappsdk.services.event.filter;

import com.ponysdk.core.event.BusinessEvent;
import com.ponysdk.core.event.Event;
import com.ixvalio.webappsdk.page.filter.model.Filter;

public class FilterUpdatedEvent extends BusinessEvent<FilterUpdatedHandler> {

    /**
     * A single Type instance shared by the class; getAssociatedType returns it, so subscribers and
     * dispatched events of this class are matched on the same key.
     */
    public static final Event.Type<FilterUpdatedHandler> TYPE = new Type<>();

    protected Filter filter;

    public FilterUpdatedEvent(final Object sourceComponent, final Filter filter) {
        super(sourceComponent);
        this.filter = filter;
    }

    public Filter getFilter() {
        return filter;
    }

    @Override
    protected void dispatch(final FilterUpdatedHandler handler) {
        handler.onFilterUpdated(this);
    }

    public Event.Type<FilterUpdatedHandler> getAssociatedType() {
        return TYPE;
    }
}
