/*
 * Carries a request to remove the notification identified by a key. It is dispatched to handlers
 * registered under TYPE through onRemoveNotification.
 */
package com.ixvalio.webappsdk.widgets.notification.event;

import com.ponysdk.core.event.Event;
import com.ponysdk.core.event.EventHandler;
import com.ponysdk.core.event.SystemEvent;

public class RemoveNotificationEvent extends SystemEvent<RemoveNotificationEvent.Handler> {

    public static Event.Type<Handler> TYPE = new Event.Type<Handler>();

    public interface Handler extends EventHandler {
        void onRemoveNotification(RemoveNotificationEvent event);
    }

    /**
     * The only payload is the key, so a handler must find the notification from this value alone.
     */
    private final Object key;

    public RemoveNotificationEvent(final Object source, final Object key) {
        super(source);
        this.key = key;
    }

    @Override
    public Event.Type<Handler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(final Handler handler) {
        handler.onRemoveNotification(this);
    }

    public Object getKey() {
        return key;
    }

}
