package com.ixvalio.webappsdk.core.client.example;

import com.ixvalio.webappsdk.core.client.entrypoint.EntryPoint;
import com.ixvalio.webappsdk.core.client.screen.PlaceController;

/**
 * Entry point of the client core example: once the websocket is open, goes to the menu.
 */
public class ExampleEntryPoint extends EntryPoint {

    @Override
    protected void start() {
        PlaceController.get().goTo(new MenuPlace());
    }
}
