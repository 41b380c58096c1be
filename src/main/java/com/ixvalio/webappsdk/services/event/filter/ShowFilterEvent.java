/*
 * Carries a Filter that is to be shown; the event bus hands it to handlers subscribed under the
 * static TYPE by calling onShowFilter.
 */
package com.ixvalio.webappsdk.services.event.filter;

import com.ponysdk.core.event.Event;
import com.ponysdk.core.event.SystemEvent;
import com.ixvalio.webappsdk.page.filter.model.Filter;

public class ShowFilterEvent extends SystemEvent<ShowFilterHandler> {

    /**
     * A single Type instance shared by the class; getAssociatedType returns it, so subscribers and
     * events of this class meet on the same key.
     */
    public static final Event.Type<ShowFilterHandler> TYPE = new Type<>();

    protected Filter filter;

    public ShowFilterEvent(final Object sourceComponent, final Filter filter) {
        super(sourceComponent);
        this.filter = filter;
    }

    public Filter getFilter() {
        return filter;
    }

    @Override
    protected void dispatch(final ShowFilterHandler handler) {
        handler.onShowFilter(this);
    }

    public Event.Type<ShowFilterHandler> getAssociatedType() {
        return TYPE;
    }
}
