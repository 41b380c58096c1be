// Stand-in for the UI framework's change event of a widget.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.Event;

public class PChangeEvent extends Event<PChangeHandler> {

    public static final Event.Type<PChangeHandler> TYPE = new Event.Type<>();

    public PChangeEvent(final Object source) {
        super(source);
    }

    @Override
    public Event.Type<PChangeHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(final PChangeHandler handler) {
        handler.onChange(this);
    }
}
