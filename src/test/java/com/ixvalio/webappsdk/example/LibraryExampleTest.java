/*
 * Drives the library example in two ways. The first test uses the UISession terminal: it waits for
 * the depth caption, clicks it, waits for the book data, checks what is shown and what book clicks
 * announce, then closes the websocket and checks that the page, the user binding and the market
 * data requests are all gone. The second builds a DepthWidget in VWAP mode directly inside a
 * LibrarySession's UI context, with a handler that records added quantities, and clicks its first
 * "add" widget.
 */
package com.ixvalio.webappsdk.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.messages.fields.DepthType;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.impl.StructureProxy;
import com.ixvalio.messages.structures.MarketDataEntry;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.webappsdk.core.main.StartedServer;
import com.ixvalio.webappsdk.core.main.UISession;
import com.ixvalio.webappsdk.core.server.servlet.LibrarySession;
import com.ixvalio.webappsdk.core.server.session.SessionManager;
import com.ixvalio.webappsdk.core.shared.model.Way;
import com.ixvalio.webappsdk.services.cache.MarketDataSnapshotCache;
import com.ixvalio.webappsdk.widgets.st.depth.DepthWidget;
import com.ponysdk.ui.server.basic.PRootPanel;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The library example of the started program, used through the /p terminal.
 */
class LibraryExampleTest {

    @Test
    void showsTheDepthOfTheEngineMarketDataSnapshotAndEndsWithItsWebsocket() throws Exception {
        final UISession page = UISession.open("/library");
        // connect returns only once the screen text holds the quoted caption, so the page has been
        // built before the click.
        page.connect(s -> s.contains("\"EUR/USD depth\""));
        page.click(page.widget("EUR/USD depth"));
        // Waiting for the deepest quantity means the snapshot has been rendered before the screen
        // is checked; each entry below is a quoted text followed by a style class, as the terminal
        // prints them.
        page.await(s -> s.contains("\"3M\""));
        for (final String shown : new String[] { "\"1M\" .book-bid-quantity", "\"41\" .pip-num", "\"2\" .pip-exponent", "\"3M\" .book-bid-quantity" }) {
            assertTrue(page.screen().contains(shown), page.screen());
        }
        page.click(page.widgetWithStyle("book-bid"));
        assertTrue(page.screen().contains("\"BID at 1.08412\""), page.screen());
        page.click(page.widgetWithStyle("book-offer"));
        assertTrue(page.screen().contains("\"OFFER at 1.08418\""), page.screen());

        // bob's market data request went through the outgoing chain's caches; the websocket's close ends the
        // session: bob is logged out and his request cancelled
        final MarketDataSnapshotCache marketData = StartedServer.bean(MarketDataSnapshotCache.class);
        final UserID bob = UserID.createUserID("U2");
        // The request must exist before the disconnect, otherwise the final isEmpty check would
        // prove nothing.
        assertFalse(marketData.getMarketDataRequests(bob).isEmpty());
        page.disconnect();
        // After the websocket closes, reloading the page answers HTTP 404 because the session no
        // longer exists.
        assertEquals(404, page.refresh());
        assertFalse(StartedServer.bean(SessionManager.class).isUserBound(bob));
        assertTrue(marketData.getMarketDataRequests(bob).isEmpty());
    }

    @Test
    void vwapRowsShowingOnlyMarketEntriesTakeTheQuantityAdded() {
        // Every step that touches widgets goes through page.call or the session's helpers, so it
        // runs inside the session's UI context.
        final LibrarySession page = LibrarySession.open();
        // Filled by the handler during the click below, then compared once the click has returned.
        final List<Quantity> added = new ArrayList<>();
        page.call(() -> {
            final DepthWidget depth = new DepthWidget();
            depth.setDepthExpanded(true);
            depth.setDepthWidgetHandler(new DepthWidget.DepthWidgetHandler() {
                public void onClickEntryWay(final Way way, final MarketDataEntry entry, final boolean doubleClick) {}
                public void onChangeVwapQuantity(final Quantity quantity) {}
                public void onAddVwapQuantity(final Quantity quantity) { added.add(quantity); }
                public void onRemoveVwapQuantity(final Quantity quantity) {}
            });
            final MarketDataSnapshot snapshot = StructureProxy.create(MarketDataSnapshot.class);
            // The VWAP depth type is what makes the rows offer the add action this test clicks.
            snapshot.setDepthType(DepthType.VWAP());
            // every row shows market entries, so no row asks for the configured quantities
            for (int row = 1; row <= DepthWidget.DEFAULT_DEPTH_SIZE_VISIBLE; row++) {
                // For row 1 the entry gets price "1.08411" and quantity "1000000"; row 2 gets
                // "1.08412" and "2000000", and so on up to the visible depth size.
                final MarketDataEntry entry = StructureProxy.create(MarketDataEntry.class);
                entry.setPrice(Price.createPrice("1.0841" + row));
                entry.setQuantity(Quantity.createQuantity(row + "000000"));
                snapshot.getBidEntries().add(entry);
                // The same entry object is used on both the bid and the offer side.
                snapshot.getOfferEntries().add(entry);
            }
            depth.update(snapshot);
            // Only widgets under the root panel are searched by styled, so the widget must be
            // added before the click.
            PRootPanel.get().add(depth);
            return depth;
        });
        // styled picks the first shown match in tree order, which is the add control of row 1.
        page.click(page.styled("add"));
        // Exactly one quantity is reported, and it is the row 1 market quantity, 1000000.
        assertEquals(List.of(Quantity.createQuantity("1000000")), added);
    }
}
