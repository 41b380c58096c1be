/*
 * Base application entry point that waits for the websocket before building the UI. Starting or
 * restarting registers it as a connection listener and shows a "connecting" label. When the
 * connection opens, onOpen clears that label, wires place history navigation on the root event
 * bus, and only then calls the subclass start(). A closed connection unregisters the user through
 * the connection service.
 */
package com.ixvalio.webappsdk.core.client.entrypoint;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.concurrent.UIScheduledThreadPoolExecutor;
import com.ponysdk.core.place.DefaultPlaceHistoryMapper;
import com.ponysdk.core.place.PlaceController;
import com.ponysdk.core.place.PlaceHistoryHandler;
import com.ponysdk.core.place.PlaceHistoryMapper;
import com.ponysdk.core.socket.ConnectionListener;
import com.ponysdk.impl.webapplication.page.InitializingActivity;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PPusher;
import com.ponysdk.ui.server.basic.PRootPanel;
import com.ixvalio.webappsdk.factory.element.Element;
import com.ixvalio.webappsdk.services.ServiceRegistry;
import com.ixvalio.webappsdk.services.connection.ConnectionService;

import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each entry point should start its app by implementing the function start().<br>
 * onOpen() executes start() once the websocket connection is established.<br>
 *
 * @see ConnectionListener
 */

public abstract class EntryPoint implements com.ponysdk.core.main.EntryPoint, ConnectionListener, InitializingActivity {

    protected final static Logger log = LoggerFactory.getLogger(EntryPoint.class);
    /**
     * Looked up from the service registry when the entry point is constructed.
     */
    protected final ConnectionService connectionService = ServiceRegistry.getService(ConnectionService.class);
    protected PlaceHistoryHandler historyHandler;

    @Override
    public void restart(final UIContext uiContext) {
        doStart();
    }

    @Override
    public void start(final UIContext uiContext) {
        doStart();
    }

    protected void doStart() {
        // Without this registration onOpen would never run and the app would stay on the
        // connecting label.
        PPusher.get().addConnectionListener(this);
        final PLabel connectingLabel = Element.newPLabel("Establishing connection ...");
        connectingLabel.setProperty("id", "connecting");
        PRootPanel.get().add(connectingLabel);
    }

    @Override
    public void onOpen() {
        log.info("Websocket connection established");
        // Removes the "Establishing connection ..." label added in doStart.
        PRootPanel.get().clear();

        final PlaceHistoryMapper historyMapper = new DefaultPlaceHistoryMapper(UIContext.getRootEventBus());
        final com.ponysdk.core.place.PlaceController placeController = new PlaceController(UIContext.get().getHistory(),
                UIContext.getRootEventBus());
        this.historyHandler = new PlaceHistoryHandler(UIContext.get().getHistory(), historyMapper, placeController,
                UIContext.getRootEventBus());

        // Runs last so the subclass navigates with the history handler and place controller
        // already in place.
        start();
    }

    @Override
    public void onClose() {
        log.info("Websocket connection lost, unregistering user.");
        connectionService.unregister();
    }

    protected abstract void start();

    @Override
    public void afterContextInitialized() {
        PPusher.initialize();
        // Initializes the shared executor only when none exists yet, with one thread per available
        // processor, e.g. 8 threads on an 8-processor machine.
        if (UIScheduledThreadPoolExecutor.get() == null) {
            UIScheduledThreadPoolExecutor.init(Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()));
        }
    }

}
