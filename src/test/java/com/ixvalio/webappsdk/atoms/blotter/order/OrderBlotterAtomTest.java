package com.ixvalio.webappsdk.atoms.blotter.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.PPusher;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.list2.refreshable.RefreshableDataGrid;
import com.ixvalio.webappsdk.atoms.SignIn;
import com.ixvalio.webappsdk.atoms.blotter.AbstractBlotterAtom;
import com.ixvalio.webappsdk.core.main.UISession;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * S6: the Order tab of alice's screen lists her orders from the engine, and its Remove, Pause and Play entries
 * change their status on the screen.
 */
class OrderBlotterAtomTest {

    /**
     * The lines of the order row of this symbol: from its action button to the next one.
     */
    static String row(final String screen, final String symbol) {
        for (final String row : screen.split("\n(?= +PFlowPanel \\d+ \\.btn\n)")) {
            if (row.contains("\"" + symbol + "\" .secDef")) return row;
        }
        throw new AssertionError("No order of " + symbol + " in\n" + screen);
    }

    /**
     * The id of this entry ("Remove", "Pause", "Play") of the action menu of the order row of this symbol.
     */
    static long action(final UISession session, final String entry, final String symbol) {
        final Matcher matcher = Pattern.compile("PElement (\\d+) \"" + entry + "\"\n").matcher(row(session.screen(), symbol));
        if (!matcher.find()) throw new AssertionError("No shown " + entry + " for " + symbol + " in\n" + session.screen());
        return Long.parseLong(matcher.group(1));
    }

    static String status(final String screen, final String symbol) {
        final Matcher matcher = Pattern.compile("PHTML \\d+ \"(\\w+)\" \\.cell-status").matcher(row(screen, symbol));
        return matcher.find() ? matcher.group(1) : null;
    }

    @Test
    void listsAlicesOrdersAndCancelPauseAndPlayChangeTheirStatus() throws Exception {
        final UISession session = SignIn.alice("/webtrading");
        String screen = session.await(s -> s.contains("\"USD/JPY\" .secDef"));
        assertTrue(row(screen, "EUR/USD").contains("\"BUY\" .cell-side .cell-side-buy"), screen);
        assertTrue(row(screen, "GBP/USD").contains("\"GTD (01/12 17:00:00)\""), screen);
        assertTrue(row(screen, "USD/JPY").contains("\"151.30\" .cell-limitPrice"), screen);
        // a partially filled order: its limit price, not the price of its last fill (1.26710)
        assertTrue(row(screen, "GBP/USD").contains("\"1.2710\" .cell-limitPrice"), screen);
        assertEquals("SUSPENDED", status(screen, "USD/JPY"), screen);

        session.click(action(session, "Remove", "EUR/USD"));
        screen = session.await(s -> "CANCELED".equals(status(s, "EUR/USD")));
        assertEquals("CANCELED", status(screen, "EUR/USD"), screen);
        assertFalse(row(screen, "EUR/USD").contains("\"Remove\"\n"), screen);

        session.click(action(session, "Play", "USD/JPY"));
        screen = session.await(s -> "NEW".equals(status(s, "USD/JPY")));
        assertEquals("NEW", status(screen, "USD/JPY"), screen);

        session.click(action(session, "Pause", "USD/JPY"));
        screen = session.await(s -> "SUSPENDED".equals(status(s, "USD/JPY")));
        assertEquals("SUSPENDED", status(screen, "USD/JPY"), screen);
        session.disconnect();
    }

    /**
     * The smallest blotter: one row per text.
     */
    static class TextBlotter extends AbstractBlotterAtom<String, String> {
        @Override protected void initStyleName(final PWidget panel) {}
        @Override protected void initGrid(final RefreshableDataGrid<String, String> grid) {}
        @Override protected String getKey(final String v) { return v; }
        @Override public boolean accept(final String v) { return true; }
        List<String> rows() { return grid.getVisibleItems(); }
    }

    @Test
    void aBlotterStoppedWithADrawPendingDrawsAgainOnceStarted() {
        final UIContext ui = new UIContext(null);
        ui.setRootEventBus(new EventBus());
        final TextBlotter[] atom = new TextBlotter[1];
        ui.execute(() -> {
            PPusher.initialize();
            atom[0] = new TextBlotter();
            atom[0].asWidget();
            atom[0].start();
            atom[0].stop(); // the draw of start is still pending when the loop ends
        });
        ui.execute(() -> {
            atom[0].setData("ORD-1");
            atom[0].start();
        });
        assertEquals(List.of("ORD-1"), atom[0].rows());
    }
}
