// Stand-in for the UI framework's event bus: handlers kept per event type and called on fireEvent, then broadcast handlers.
package com.ponysdk.core.event;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {

    private final Map<Event.Type<?>, List<Object>> handlersByType = new IdentityHashMap<>();
    private final List<BroadcastEventHandler> broadcastHandlers = new ArrayList<>();

    public <H extends EventHandler> HandlerRegistration addHandler(final Event.Type<H> type, final H handler) {
        final List<Object> handlers = handlersByType.computeIfAbsent(type, t -> new ArrayList<>());
        handlers.add(handler);
        return () -> handlers.remove(handler);
    }

    public <H extends EventHandler> void removeHandler(final Event.Type<H> type, final H handler) {
        final List<Object> handlers = handlersByType.get(type);
        if (handlers != null) handlers.remove(handler);
    }

    public HandlerRegistration addHandler(final BroadcastEventHandler handler) {
        broadcastHandlers.add(handler);
        return () -> broadcastHandlers.remove(handler);
    }

    @SuppressWarnings("unchecked")
    public void fireEvent(final Event<?> event) {
        final Event<Object> e = (Event<Object>) event;
        final List<Object> handlers = handlersByType.get(e.getAssociatedType());
        if (handlers != null) {
            for (final Object handler : new ArrayList<>(handlers)) {
                e.dispatch(handler);
            }
        }
        for (final BroadcastEventHandler handler : new ArrayList<>(broadcastHandlers)) {
            handler.onEvent(event);
        }
    }
}
