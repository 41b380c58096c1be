/*
 * Checks two widgets of the library example. The first test drives a whole page through
 * LibrarySession, opening the Widgets menu before clicking the Buy/Sell toggle and reading texts
 * by style name. The second builds BSwitch and ToggleButton inside a UIContext and feeds them
 * native messages or code calls.
 */
package com.ixvalio.webappsdk.widgets.toggle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.webappsdk.core.server.servlet.LibrarySession;
import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.PMenuItem;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PNativeEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class ToggleTest {

    /**
     * The Buy/Sell toggle of the library example's Widgets page, clicked as the /p terminal would.
     */
    @Test
    void theToggleFlipsOncePerClickAndTellsItsHandlerOnce() {
        final LibrarySession page = LibrarySession.open();
        page.click(page.find(PMenuItem.class, "Widgets"));
        // Each click flips the toggle: from Buy to Sell here, with the off style set, and the
        // counter line reads 1 after one handler call.
        page.click(page.styled("side"));
        assertEquals("Sell", page.text("text-second"));
        assertTrue(page.styled("toggle").hasStyleName("off"));
        assertEquals("1 Side toggled", page.text("said"));

        // A second click flips back to Buy and the counter reaches 2, so each click reaches the
        // handler once.
        page.click(page.styled("side"));
        assertEquals("Buy", page.text("text-first"));
        assertEquals("2 Side toggled", page.text("said"));
    }

    /**
     * The switch takes its value from the browser's switch only (a native message); the toggle's state set by code.
     */
    @Test
    void theSwitchTakesTheClientsValueAndTheToggleTheStateTheCodeSets() {
        final UIContext ui = new UIContext(null);
        ui.setRootEventBus(new EventBus());
        ui.execute(() -> {
            final BSwitch bswitch = new BSwitch("off", "on");
            final List<Boolean> values = new ArrayList<>();
            bswitch.addValueChangeHandler(event -> values.add(event.getValue()));
            // Only the message with an event key counts. This one adds true, and the next one,
            // with just other, adds nothing, so values stays [true].
            bswitch.fireEvent(new PNativeEvent(bswitch, new JSONObject("{\"event\":\"true\"}")));
            bswitch.fireEvent(new PNativeEvent(bswitch, new JSONObject("{\"other\":1}")));
            assertEquals(List.of(true), values);
            assertTrue(bswitch.getValue());

            final ToggleButton toggle = new ToggleButton("Buy", "Sell");
            // The text widget is the first child of the first child of the toggle's widget.
            final PWidget text = toggle.asWidget().getChildren().get(0).getChildren().get(0);
            toggle.setFirstSelected(false);
            assertEquals("Sell", text.getTerminalText());
            toggle.setFirstSelected(true);
            assertEquals("Buy", text.getTerminalText());
        });
    }
}
