package com.ixvalio.webappsdk.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.messages.fields.UserID;
import com.ixvalio.webappsdk.core.main.StartedServer;
import com.ixvalio.webappsdk.core.main.UISession;
import com.ixvalio.webappsdk.core.server.session.SessionManager;
import com.ixvalio.webappsdk.services.cache.MarketDataSnapshotCache;

import org.junit.jupiter.api.Test;

/**
 * The library example of the started program, used through the /p terminal.
 */
class LibraryExampleTest {

    @Test
    void showsTheDepthOfTheEngineMarketDataSnapshotAndEndsWithItsWebsocket() throws Exception {
        final UISession page = UISession.open("/library");
        page.connect(s -> s.contains("\"EUR/USD depth\""));
        page.click(page.widget("EUR/USD depth"));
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
        assertFalse(marketData.getMarketDataRequests(bob).isEmpty());
        page.disconnect();
        assertEquals(404, page.refresh());
        assertFalse(StartedServer.bean(SessionManager.class).isUserBound(bob));
        assertTrue(marketData.getMarketDataRequests(bob).isEmpty());
    }
}
