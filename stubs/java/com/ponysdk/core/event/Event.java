// Stand-in for the UI framework's event base: a source, a type key and a dispatch to one handler.
package com.ponysdk.core.event;

public abstract class Event<H> {

    private final Object source;

    protected Event(final Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }

    public abstract Event.Type<H> getAssociatedType();

    protected abstract void dispatch(H handler);

    /**
     * Key under which handlers of one event kind are registered; compared by identity.
     */
    public static class Type<H> {

        public Type() {
        }
    }
}
