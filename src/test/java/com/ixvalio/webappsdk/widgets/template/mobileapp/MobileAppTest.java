/*
 * Drives MobileApp's menu, popup and main panes and checks both sides: each state change posts a
 * MobileAppEvent with the menu and popup flags, and each change made on the server queues a native
 * message to the main panel for the client.
 */
package com.ixvalio.webappsdk.widgets.template.mobileapp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixvalio.webappsdk.widgets.template.mobileapp.event.MobileAppEvent;
import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.event.PNativeEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class MobileAppTest {

    @Test
    void opensItsPanesOnTheClientAndTellsEachNewState() {
        final UIContext ui = new UIContext(null);
        ui.setRootEventBus(new EventBus());
        ui.execute(() -> {
            final PFlowPanel main = new PFlowPanel();
            final MobileApp app = new MobileApp(main, new PFlowPanel(), new PFlowPanel());
            final List<String> states = new ArrayList<>();
            UIContext.addHandler(MobileAppEvent.TYPE, event -> states.add(event.isMenuShown() + "/" + event.isPopupShown()));

            app.openMenu();
            // Opening the menu again while it is open changes nothing, so no event and no message.
            app.openMenu();
            // Opening the popup closes the menu first, hence the closeMenu message and the
            // false/true state.
            app.openPopup();
            // A menu opened on the client only updates the state; no message goes back to the
            // client.
            main.fireEvent(new PNativeEvent(main, new JSONObject("{\"open\":\"menu\"}")));
            // Returning to main closes both the menu and the popup.
            app.openMain();
            assertEquals(List.of("true/false", "false/true", "true/true", "false/false"), states);
            assertEquals("[{\"openMenu\":\"y\"}, {\"closeMenu\":\"y\"}, {\"openPopup\":\"y\"}, {\"closeMenu\":\"y\"}, {\"closePopup\":\"y\"}]",
                         main.getNativeMessages().toString());
        });
    }
}
