// Stand-in for the UI framework's blur event of a widget.
package com.ponysdk.ui.server.basic.event;

public class PBlurEvent extends PDomEvent<PBlurHandler> {

    public static final PDomEvent.Type<PBlurHandler> TYPE = new PDomEvent.Type<>();

    public PBlurEvent(final Object source) {
        super(source);
    }

    @Override
    public PDomEvent.Type<PBlurHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(final PBlurHandler handler) {
        handler.onBlur(this);
    }
}
