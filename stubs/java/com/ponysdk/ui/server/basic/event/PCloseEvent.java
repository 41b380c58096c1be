// Stand-in for the UI framework's close event of a popup.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.Event;

public class PCloseEvent extends Event<PCloseHandler> {

    public static final Event.Type<PCloseHandler> TYPE = new Event.Type<>();

    public PCloseEvent(final Object source) {
        super(source);
    }

    @Override
    public Event.Type<PCloseHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(final PCloseHandler handler) {
        handler.onClose(this);
    }
}
