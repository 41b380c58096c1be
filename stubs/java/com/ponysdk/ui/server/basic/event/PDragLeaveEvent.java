// Stand-in for the UI framework's drag event (DragLeave) of a widget.
package com.ponysdk.ui.server.basic.event;

public class PDragLeaveEvent extends PDomEvent<PDragLeaveHandler> {

    public static final PDomEvent.Type<PDragLeaveHandler> TYPE = new PDomEvent.Type<>();

    public PDragLeaveEvent(final Object source) {
        super(source);
    }

    @Override
    public PDomEvent.Type<PDragLeaveHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(final PDragLeaveHandler handler) {
        handler.onDragLeave(this);
    }
}
