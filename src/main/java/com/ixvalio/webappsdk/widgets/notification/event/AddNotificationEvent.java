/*
 * Carries a request to add a notification, made of an identifying key, a category label and the
 * widget to show. It is dispatched to handlers registered under TYPE, each of which gets the event
 * itself through onAddNotification.
 */
package com.ixvalio.webappsdk.widgets.notification.event;

import com.ponysdk.core.event.Event;
import com.ponysdk.core.event.EventHandler;
import com.ponysdk.core.event.SystemEvent;
import com.ponysdk.ui.server.basic.IsPWidget;

public class AddNotificationEvent extends SystemEvent<AddNotificationEvent.Handler> {

    /**
     * Handlers are registered under this key, and getAssociatedType returns it, which is how this
     * event reaches them.
     */
    public static Event.Type<Handler> TYPE = new Event.Type<Handler>();

    public interface Handler extends EventHandler {
        void onAddNotification(AddNotificationEvent event);
    }

    /**
     * The key has no fixed type. RemoveNotificationEvent carries a key of the same Object type.
     */
    private final Object key;
    private final String category;
    private final IsPWidget w;

    public AddNotificationEvent(final Object source, final Object key, final String category, final IsPWidget w) {
        super(source);
        this.key = key;
        this.category = category;
        this.w = w;
    }

    @Override
    public Event.Type<Handler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(final Handler handler) {
        handler.onAddNotification(this);
    }

    public Object getKey() {
        return key;
    }

    public String getCategory() {
        return category;
    }

    public IsPWidget getW() {
        return w;
    }
}
