package com.ixvalio.webappsdk.core.client.example;

import com.ponysdk.core.event.BusinessEvent;
import com.ponysdk.core.event.Event;
import com.ponysdk.core.event.EventHandler;

/**
 * A business event carrying a message for the user; nothing handles it but the notifications.
 */
public class ExampleEvent extends BusinessEvent<EventHandler> {

    private static final Event.Type<EventHandler> TYPE = new Event.Type<>();

    public ExampleEvent(final Object source, final String message) {
        super(source);
        setBusinessMessage(message);
    }

    @Override
    public Event.Type<EventHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(final EventHandler handler) {
    }
}
