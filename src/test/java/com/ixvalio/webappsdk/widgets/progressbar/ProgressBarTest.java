package com.ixvalio.webappsdk.widgets.progressbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.PPusher;
import com.ponysdk.ui.server.basic.PWidget;

import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * A 10 s countdown, drawn once the session's push channel is open.
 */
class ProgressBarTest {

    @Test
    void countsDownGrowsBackWithAddedTimeAndCompletesPastZero() {
        final UIContext ui = new UIContext(null);
        ui.setRootEventBus(new EventBus());
        ui.execute(PPusher::initialize);
        ui.getPusher().onOpen();
        ui.execute(() -> {
            final ProgressBar progressBar = new ProgressBar(10);
            final PWidget bar = progressBar.asWidget().getChildren().get(0);
            progressBar.start();
            progressBar.increment();
            assertEquals("9s", label(bar));
            assertEquals("90%", bar.getStyleProperty("width"));
            progressBar.increment(4);
            assertEquals("50%", bar.getStyleProperty("width"));
            assertEquals(Set.of("progress-inner", "medium"), bar.getStyleNames());
            progressBar.decrement(2);
            assertEquals("7s", label(bar));
            assertEquals("70%", bar.getStyleProperty("width"));
            assertEquals(Set.of("progress-inner", "high"), bar.getStyleNames());

            progressBar.increment(8);
            assertTrue(progressBar.isCompleted());
            assertFalse(progressBar.isStarted());
            assertFalse(progressBar.asWidget().isVisible());
            progressBar.start();
            assertEquals(Set.of("progress-inner", "high"), bar.getStyleNames());
        });
    }

    /**
     * The remaining time, shown after the clock icon.
     */
    private static String label(final PWidget bar) {
        return bar.getChildren().get(1).getTerminalText();
    }
}
