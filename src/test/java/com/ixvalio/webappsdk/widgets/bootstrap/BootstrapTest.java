package com.ixvalio.webappsdk.widgets.bootstrap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.PScript;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class BootstrapTest {

    @Test
    void menuItemsRunTheirCommandAndButtonsAreDisabledOncePerChange() {
        final UIContext ui = new UIContext(null);
        ui.setRootEventBus(new EventBus());
        ui.execute(() -> {
            final List<String> runs = new ArrayList<>();
            final BDropdownMenu menu = new BDropdownMenu().addItem("Cancel", () -> runs.add("cancel")).addItem("Pause", () -> runs.add("pause"));
            final PWidget pause = menu.getChildren().get(1);
            pause.fireEvent(new PClickEvent(pause));
            assertEquals(List.of("pause"), runs);
            menu.hideItem("Cancel");
            menu.hideItem("Pause");
            assertTrue(menu.isEmpty());

            final BButton button = new BButton("Send");
            button.setEnabled(false);
            button.setEnabled(false);
            button.setEnabled(true);
            assertEquals(List.of("$('#" + button.getID() + "').attr('disabled','disabled');", "$('#" + button.getID() + "').removeAttr('disabled');"),
                         PScript.get().getScripts());
        });
    }
}
