package com.ixvalio.webappsdk.widgets.bootstrap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.webappsdk.core.server.servlet.LibrarySession;
import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.PMenuItem;
import com.ponysdk.ui.server.basic.PScript;

import java.util.List;

import org.junit.jupiter.api.Test;

class BootstrapTest {

    /**
     * The drop-down menu of the library example's Widgets page: a click on an item's line runs its command.
     */
    @Test
    void menuItemsRunTheirCommand() {
        final LibrarySession page = LibrarySession.open();
        page.click(page.find(PMenuItem.class, "Widgets"));
        page.click(page.find("Resume").getParent());
        assertEquals("1 Resumed", page.text("said"));
    }

    /**
     * What only the browser sees: the scripts that disable a button, and the items hidden by code.
     */
    @Test
    void buttonsAreDisabledOncePerChangeAndAMenuOfHiddenItemsIsEmpty() {
        final UIContext ui = new UIContext(null);
        ui.setRootEventBus(new EventBus());
        ui.execute(() -> {
            final BDropdownMenu menu = new BDropdownMenu().addItem("Cancel", () -> { }).addItem("Pause", () -> { });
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

    /**
     * Tabs shown below their content take the framework's class for it.
     */
    @Test
    void tabsBelowTakeTheFrameworksClass() {
        assertTrue(new BTabbableNavTab().setDirectionBelow().hasStyleName("tabs-below"));
    }
}
