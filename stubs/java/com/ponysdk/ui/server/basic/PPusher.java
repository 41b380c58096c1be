// Stand-in for the UI framework's pusher: one per UI session; hands pushed data to its data listeners, with that
// UI session current, and tells its connection listeners when the push channel opens and closes.
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.socket.ConnectionListener;
import com.ponysdk.core.tools.ListenerCollection;

import java.util.List;

public class PPusher {

    public enum PusherState {
        STOPPED,
        INITIALIZING,
        STARTED
    }

    private final UIContext uiContext;
    private final ListenerCollection<DataListener> dataListeners = new ListenerCollection<>();
    private final ListenerCollection<ConnectionListener> connectionListeners = new ListenerCollection<>();
    private volatile PusherState pusherState = PusherState.INITIALIZING;

    private PPusher(final UIContext uiContext) {
        this.uiContext = uiContext;
    }

    /**
     * Gives the current UI session its pusher, unless it has one already.
     */
    public static void initialize() {
        final UIContext uiContext = UIContext.get();
        if (uiContext.getPusher() == null) uiContext.setPusher(new PPusher(uiContext));
    }

    public static PPusher get() {
        return UIContext.get().getPusher();
    }

    public PusherState getPusherState() {
        return pusherState;
    }

    public void addDataListener(final DataListener listener) {
        dataListeners.register(listener);
    }

    public void addConnectionListener(final ConnectionListener listener) {
        connectionListeners.register(listener);
    }

    /**
     * Runs the task with this pusher's UI session current (see UIContext.execute).
     */
    public void execute(final Runnable task) {
        uiContext.execute(task);
    }

    public void pushToClient(final Object data) {
        execute(() -> {
            for (final DataListener listener : dataListeners) {
                listener.onData(data);
            }
        });
    }

    public void pushBatchToClient(final List<Object> data) {
        execute(() -> {
            for (final Object object : data) {
                for (final DataListener listener : dataListeners) {
                    listener.onData(object);
                }
            }
        });
    }

    /**
     * The push channel of this UI session is open: the pusher starts and its connection listeners are told.
     */
    public void onOpen() {
        execute(() -> {
            pusherState = PusherState.STARTED;
            for (final ConnectionListener listener : connectionListeners) {
                listener.onOpen();
            }
        });
    }

    /**
     * The push channel of this UI session is closed: the pusher stops and its connection listeners are told.
     */
    public void onClose() {
        execute(() -> {
            pusherState = PusherState.STOPPED;
            for (final ConnectionListener listener : connectionListeners) {
                listener.onClose();
            }
        });
    }
}
