/*
 * Carries a Filter that is to be deleted; the event bus hands it to handlers subscribed under the
 * static TYPE by calling onDeleteFilter.
 */
package com.ixvalio.webappsdk.services.event.filter;

import com.ponysdk.core.event.Event;
import com.ponysdk.core.event.SystemEvent;
import com.ixvalio.webappsdk.page.filter.model.Filter;

public class DeleteFilterEvent extends SystemEvent<DeleteFilterHandler> {

    /**
     * A single Type instance shared by the class; getAssociatedType returns it, so subscribers and
     * events of this class meet on the same key.
     */
    public static final Event.Type<DeleteFilterHandler> TYPE = new Type<>();

    protected Filter filter;

    public DeleteFilterEvent(final Object sourceComponent, final Filter filter) {
        super(sourceComponent);
        this.filter = filter;
    }

    public Filter getFilter() {
        return filter;
    }

    @Override
    protected void dispatch(final DeleteFilterHandler handler) {
        handler.onDeleteFilter(this);
    }

    public Event.Type<DeleteFilterHandler> getAssociatedType() {
        return TYPE;
    }
}
