// Stand-in for the UI framework's selection event: the source and the selected item.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.Event;

public class PSelectionEvent<T> extends Event<PSelectionHandler<T>> {

    public static final Event.Type<PSelectionHandler<?>> TYPE = new Event.Type<>();

    private final T selectedItem;

    public PSelectionEvent(final Object source, final T selectedItem) {
        super(source);
        this.selectedItem = selectedItem;
    }

    public T getSelectedItem() {
        return selectedItem;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public Event.Type<PSelectionHandler<T>> getAssociatedType() {
        return (Event.Type) TYPE;
    }

    @Override
    protected void dispatch(final PSelectionHandler<T> handler) {
        handler.onSelection(this);
    }
}
