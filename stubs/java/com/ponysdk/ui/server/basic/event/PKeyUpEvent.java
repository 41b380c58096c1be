// Stand-in for the UI framework's key-up event: the widget and the key code; filter handlers get only their keys.
package com.ponysdk.ui.server.basic.event;

public class PKeyUpEvent extends PDomEvent<PKeyUpHandler> {

    public static final PDomEvent.Type<PKeyUpHandler> TYPE = new PDomEvent.Type<>();

    private final int keyCode;

    public PKeyUpEvent(final Object source, final int keyCode) {
        super(source);
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return keyCode;
    }

    @Override
    public PDomEvent.Type<PKeyUpHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(final PKeyUpHandler handler) {
        if (handler instanceof PKeyUpFilterHandler && !((PKeyUpFilterHandler) handler).accepts(keyCode)) return;
        handler.onKeyUp(this);
    }
}
