package com.ixvalio.webappsdk.atoms.blotter.rfq.example;

import com.ixvalio.webappsdk.atoms.blotter.rfq.RFQBlotterAtom;
import com.ixvalio.webappsdk.atoms.login.ConnectedUserPlace;
import com.ixvalio.webappsdk.core.client.screen.Screen;
import com.ponysdk.ui.server.basic.PRootPanel;

/**
 * The connected user's screen of the RFQ example: the RFQ blotter, started when shown, so it asks for the user's
 * active RFQs.
 */
public class RFQExampleScreen extends Screen<ConnectedUserPlace> {

    private RFQBlotterAtom blotter;

    public RFQExampleScreen() {
        super(ConnectedUserPlace.class);
    }

    @Override
    public void init() {
        if (blotter == null) blotter = new RFQBlotterAtom();
    }

    @Override
    public void show() {
        PRootPanel.get().clear();
        PRootPanel.get().add(blotter);
        blotter.start();
    }
}
