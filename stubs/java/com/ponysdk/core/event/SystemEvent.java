// Stand-in for the UI framework's events raised by the screens themselves.
package com.ponysdk.core.event;

public abstract class SystemEvent<H extends EventHandler> extends Event<H> {

    protected SystemEvent(final Object source) {
        super(source);
    }
}
