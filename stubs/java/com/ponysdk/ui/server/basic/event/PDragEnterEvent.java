// Stand-in for the UI framework's drag event (DragEnter) of a widget.
package com.ponysdk.ui.server.basic.event;

public class PDragEnterEvent extends PDomEvent<PDragEnterHandler> {

    public static final PDomEvent.Type<PDragEnterHandler> TYPE = new PDomEvent.Type<>();

    public PDragEnterEvent(final Object source) {
        super(source);
    }

    @Override
    public PDomEvent.Type<PDragEnterHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(final PDragEnterHandler handler) {
        handler.onDragEnter(this);
    }
}
