// Stand-in for the UI framework's drop event: the widget dropped on and the widget dragged.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.ui.server.basic.PWidget;

public class PDropEvent extends PDomEvent<PDropHandler> {

    public static final PDomEvent.Type<PDropHandler> TYPE = new PDomEvent.Type<>();

    private final PWidget dragSource;

    public PDropEvent(final Object source, final PWidget dragSource) {
        super(source);
        this.dragSource = dragSource;
    }

    public PWidget getDragSource() {
        return dragSource;
    }

    @Override
    public PDomEvent.Type<PDropHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(final PDropHandler handler) {
        handler.onDrop(this);
    }
}
