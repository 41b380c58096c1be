// Stand-in for the UI framework's focus event of a widget.
package com.ponysdk.ui.server.basic.event;

public class PFocusEvent extends PDomEvent<PFocusHandler> {

    public static final PDomEvent.Type<PFocusHandler> TYPE = new PDomEvent.Type<>();

    public PFocusEvent(final Object source) {
        super(source);
    }

    @Override
    public PDomEvent.Type<PFocusHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(final PFocusHandler handler) {
        handler.onFocus(this);
    }
}
