package com.ixvalio.webappsdk.widgets.toggle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PNativeEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class ToggleTest {

    @Test
    void theToggleFlipsOncePerClickAndTheSwitchTakesTheClientsValue() {
        final UIContext ui = new UIContext(null);
        ui.setRootEventBus(new EventBus());
        ui.execute(() -> {
            final ToggleButton toggle = new ToggleButton("Buy", "Sell");
            final List<Object> clicks = new ArrayList<>();
            toggle.addClickHandler(event -> clicks.add(event.getSource()));
            final PWidget panel = toggle.asWidget();
            final PWidget inside = panel.getChildren().get(0);
            panel.fireEvent(new PClickEvent(panel));
            assertEquals(List.of(toggle), clicks);
            assertEquals("Sell", inside.getChildren().get(0).getTerminalText());
            assertTrue(inside.hasStyleName("off"));

            toggle.setFirstSelected(true);
            assertEquals("Buy", inside.getChildren().get(0).getTerminalText());
            toggle.setFirstSelected(false);
            assertEquals("Sell", inside.getChildren().get(0).getTerminalText());

            final BSwitch bswitch = new BSwitch("off", "on");
            final List<Boolean> values = new ArrayList<>();
            bswitch.addValueChangeHandler(event -> values.add(event.getValue()));
            bswitch.fireEvent(new PNativeEvent(bswitch, new JSONObject("{\"event\":\"true\"}")));
            bswitch.fireEvent(new PNativeEvent(bswitch, new JSONObject("{\"other\":1}")));
            assertEquals(List.of(true), values);
            assertTrue(bswitch.getValue());
        });
    }
}
