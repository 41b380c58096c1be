/*
 * Carries a Filter that is to be updated; the event bus hands it to handlers subscribed under the
 * static TYPE by calling onUpdateFilter.
 */
package com.ixvalio.webappsdk.services.event.filter;

import com.ponysdk.core.event.Event;
import com.ponysdk.core.event.SystemEvent;
import com.ixvalio.webappsdk.page.filter.model.Filter;

public class UpdateFilterEvent extends SystemEvent<UpdateFilterHandler> {

    /**
     * A single Type instance shared by the class; getAssociatedType returns it, so subscribers and
     * events of this class meet on the same key.
     */
    public static final Event.Type<UpdateFilterHandler> TYPE = new Type<>();

    protected Filter filter;

    public UpdateFilterEvent(final Object sourceComponent, final Filter filter) {
        super(sourceComponent);
        this.filter = filter;
    }

    public Filter getFilter() {
        return filter;
    }

    @Override
    protected void dispatch(final UpdateFilterHandler handler) {
        handler.onUpdateFilter(this);
    }

    public Event.Type<UpdateFilterHandler> getAssociatedType() {
        return TYPE;
    }
}
