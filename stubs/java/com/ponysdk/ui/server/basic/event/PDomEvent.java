// Stand-in for the UI framework's browser (DOM) events: an event from one widget, keyed by a DOM event type.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.Event;
import com.ponysdk.core.event.EventHandler;

public abstract class PDomEvent<H extends EventHandler> extends Event<H> {

    protected PDomEvent(final Object source) {
        super(source);
    }

    public static class Type<H> extends Event.Type<H> {

        public Type() {
        }
    }
}
