package com.ixvalio.webappsdk.atoms.blotter;

import com.ponysdk.core.activity.ActivityManager;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.PRootPanel;
import com.ponysdk.ui.server.basic.PSimplePanel;
import com.ixvalio.webappsdk.atoms.login.ConnectedUserPlace;
import com.ixvalio.webappsdk.core.client.screen.Screen;
import com.ixvalio.webappsdk.factory.element.Element;

/**
 * The screen of the connected user: the display of an activity manager whose mapper gives the
 * BlotterManagerActivity. Both are made on the first visit, once the user is connected, because
 * the blotter atoms need the UI session's pusher.
 */
public class BlotterManagerScreen extends Screen<ConnectedUserPlace> {

    private final EventBus eventBus;
    private PSimplePanel display;

    public BlotterManagerScreen(final EventBus eventBus) {
        super(ConnectedUserPlace.class);
        this.eventBus = eventBus;
    }

    @Override
    public void init() {
        if (display == null) {
            display = Element.newPSimplePanel();
            new ActivityManager(new BlotterManagerActivityMapper(), eventBus).setDisplay(display);
        }
    }

    @Override
    public void show() {
        PRootPanel.get().clear();
        PRootPanel.get().add(display);
    }
}
