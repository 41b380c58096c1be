package com.ixvalio.webappsdk.core.client.entrypoint;

import com.ixvalio.webappsdk.atoms.login.LoginPlace;
import com.ixvalio.webappsdk.core.client.screen.PlaceController;

/**
 * Default entry point, starting the application on the login place
 */
public class DefaultEntryPoint extends EntryPoint {

    @Override
    protected void start() {
        // Called from onOpen, so navigation waits until the websocket is established.
        PlaceController.get().goTo(new LoginPlace());
    }

}
