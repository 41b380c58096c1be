// Stand-in for the UI framework's drag event (DragStart) of a widget.
package com.ponysdk.ui.server.basic.event;

public class PDragStartEvent extends PDomEvent<PDragStartHandler> {

    public static final PDomEvent.Type<PDragStartHandler> TYPE = new PDomEvent.Type<>();

    public PDragStartEvent(final Object source) {
        super(source);
    }

    @Override
    public PDomEvent.Type<PDragStartHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(final PDragStartHandler handler) {
        handler.onDragStart(this);
    }
}
