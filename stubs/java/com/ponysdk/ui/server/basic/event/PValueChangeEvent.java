// Stand-in for the UI framework's value-change event: the source and the new value.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.Event;

public class PValueChangeEvent<T> extends Event<PValueChangeHandler<T>> {

    public static final Event.Type<PValueChangeHandler<?>> TYPE = new Event.Type<>();

    private final T value;

    public PValueChangeEvent(final Object source, final T value) {
        super(source);
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public Event.Type<PValueChangeHandler<T>> getAssociatedType() {
        return (Event.Type) TYPE;
    }

    @Override
    protected void dispatch(final PValueChangeHandler<T> handler) {
        handler.onValueChange(this);
    }
}
