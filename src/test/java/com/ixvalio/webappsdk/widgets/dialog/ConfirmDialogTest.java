/*
 * Opens the Send order confirm dialog three times and closes it by Ok, by Cancel and by a bare
 * hide, feeding the modal's show and hide reports back as native events. After Ok the server
 * scripts the modal to hide, and the "said" label counts one answer per show: Ok sends the order,
 * both other closes report it not sent.
 */
package com.ixvalio.webappsdk.widgets.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.webappsdk.core.server.servlet.LibrarySession;
import com.ixvalio.webappsdk.widgets.bootstrap.BButton;
import com.ponysdk.ui.server.basic.PMenuItem;
import com.ponysdk.ui.server.basic.PScript;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PNativeEvent;

import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * The confirm dialog of the library example's Widgets page ("Send order"): its buttons clicked as the /p terminal
 * would; the browser's modal reports each show and hide ({"shown":...}). An answer is given once per show.
 */
class ConfirmDialogTest {

    private final LibrarySession page = LibrarySession.open();

    @Test
    void okConfirmsCancelAndAnyOtherCloseCancelOnce() {
        page.click(page.find(PMenuItem.class, "Widgets"));
        page.click("Send order");
        final PWidget dialog = page.styled("ConfirmDialog");
        // The show report comes before any answer, as the browser's modal sends it.
        shown(dialog, true);
        page.click(button("Ok"));
        final List<String> scripts = page.call(() -> PScript.get().getScripts());
        // The last script queued hides the modal by its jQuery selector.
        assertTrue(scripts.get(scripts.size() - 1).endsWith("').modal('hide')"));
        shown(dialog, false);
        assertEquals("1 Order sent", page.text("said"));

        page.click("Send order");
        shown(dialog, true);
        page.click(button("Cancel"));
        shown(dialog, false);
        assertEquals("2 Order not sent", page.text("said"));

        page.click("Send order");
        shown(dialog, true);
        // A hide report with no button clicked still yields exactly one cancel.
        shown(dialog, false);
        assertEquals("3 Order not sent", page.text("said"));
    }

    private void shown(final PWidget dialog, final boolean shown) {
        page.fire(dialog, new PNativeEvent(dialog, new JSONObject().put("shown", shown)));
    }

    private PWidget button(final String label) {
        // Buttons are matched on their first child's text, which ends with a space, the label and
        // a closing span; the first match is taken.
        return page.all(w -> w instanceof BButton && w.getChildren().get(0).getTerminalText().endsWith(" " + label + "</span>")).get(0);
    }
}
