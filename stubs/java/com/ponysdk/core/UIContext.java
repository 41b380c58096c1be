// Stand-in for the UI framework's UI session: current per thread, with attributes, root event bus, history,
// pusher and the HTTP session's Application.
package com.ponysdk.core;

import com.ponysdk.core.event.BroadcastEventHandler;
import com.ponysdk.core.event.Event;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.core.event.EventHandler;
import com.ponysdk.core.event.HandlerRegistration;
import com.ponysdk.core.event.StreamHandler;
import com.ponysdk.core.stm.Txn;
import com.ponysdk.ui.server.basic.PHistory;
import com.ponysdk.ui.server.basic.PPusher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpSession;

public class UIContext {

    private static final ThreadLocal<UIContext> current = new ThreadLocal<>();
    private static final AtomicInteger ids = new AtomicInteger();

    private final int uiContextID = ids.incrementAndGet();
    private final Application application;
    private final Map<String, Object> attributes = new ConcurrentHashMap<>();
    private EventBus rootEventBus;
    private PHistory history;
    private PPusher pusher;
    private final Cookies cookies = new Cookies();
    private final Map<Integer, StreamHandler> streams = new ConcurrentHashMap<>();

    public UIContext(final Application application) {
        this.application = application;
    }

    public static UIContext get() {
        return current.get();
    }

    public static void setCurrent(final UIContext uiContext) {
        if (uiContext == null) current.remove();
        else current.set(uiContext);
    }

    public int getUiContextID() {
        return uiContextID;
    }

    public Application getApplication() {
        return application;
    }

    public HttpSession getSession() {
        return application.getSession();
    }

    @SuppressWarnings("unchecked")
    public <T> T getAttribute(final String name) {
        return (T) attributes.get(name);
    }

    public void setAttribute(final String name, final Object value) {
        if (value == null) attributes.remove(name);
        else attributes.put(name, value);
    }

    public void setRootEventBus(final EventBus rootEventBus) {
        this.rootEventBus = rootEventBus;
    }

    public static EventBus getRootEventBus() {
        return get().rootEventBus;
    }

    public PHistory getHistory() {
        return history;
    }

    public void setHistory(final PHistory history) {
        this.history = history;
    }

    public PPusher getPusher() {
        return pusher;
    }

    public void setPusher(final PPusher pusher) {
        this.pusher = pusher;
    }

    public int registerStream(final StreamHandler streamHandler) {
        final int streamID = ids.incrementAndGet();
        streams.put(streamID, streamHandler);
        return streamID;
    }

    public StreamHandler removeStream(final int streamID) {
        return streams.remove(streamID);
    }

    public Cookies getCookies() {
        return cookies;
    }

    public static void fireEvent(final Event<?> event) {
        getRootEventBus().fireEvent(event);
    }

    public static <H extends EventHandler> HandlerRegistration addHandler(final Event.Type<H> type, final H handler) {
        return getRootEventBus().addHandler(type, handler);
    }

    public static HandlerRegistration addHandler(final BroadcastEventHandler handler) {
        return getRootEventBus().addHandler(handler);
    }

    /**
     * Runs the task with this UI session current, one task at a time per UI session; when the task is done, the
     * client loop ends (the listeners of this thread's Txn are told).
     */
    public void execute(final Runnable task) {
        synchronized (this) {
            final UIContext previous = get();
            setCurrent(this);
            try {
                task.run();
                Txn.get().commit();
            } finally {
                setCurrent(previous);
            }
        }
    }
}
