package com.ixvalio.webappsdk.widgets.progressbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.webappsdk.core.server.servlet.LibrarySession;
import com.ponysdk.ui.server.basic.PMenuItem;

import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The 10 s countdown of the library example's Widgets page, driven by its buttons as the /p terminal would; it is
 * drawn once the session's push channel (websocket) is open.
 */
class ProgressBarTest {

    @Test
    void countsDownGrowsBackWithAddedTimeAndHidesAtZero() {
        final LibrarySession page = LibrarySession.open();
        page.click(page.find(PMenuItem.class, "Widgets"));
        page.click("Start 10 s");
        page.click("1 s passes");
        assertEquals("9s", page.text("progress-remainingTime"));
        for (int second = 0; second < 4; second++) {
            page.click("1 s passes");
        }
        assertEquals("5s", page.text("progress-remainingTime"));
        assertEquals(Set.of("progress-inner", "medium"), page.styled("progress-inner").getStyleNames());
        page.click("2 s more");
        assertEquals("7s", page.text("progress-remainingTime"));
        assertEquals("70%", page.styled("progress-inner").getStyleProperty("width"));
        assertEquals(Set.of("progress-inner", "high"), page.styled("progress-inner").getStyleNames());

        for (int second = 0; second < 7; second++) {
            page.click("1 s passes");
        }
        assertTrue(page.all(w -> w.hasStyleName("progress-out")).isEmpty());
        page.click("Start 10 s");
        assertEquals("10s", page.text("progress-remainingTime"));

        // a bar started with another scale than its own counts down on that one
        assertEquals("95%", page.call(() -> {
            final ProgressBar bar = new ProgressBar(10);
            bar.start(20);
            bar.increment();
            return bar.progressBar.getStyleProperty("width");
        }));
    }
}
