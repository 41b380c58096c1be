package com.ixvalio.webappsdk.example;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.webappsdk.core.main.UISession;

import org.junit.jupiter.api.Test;

/**
 * The library example of the started program, used through the /p terminal.
 */
class LibraryExampleTest {

    @Test
    void showsTheDepthOfTheEngineMarketDataSnapshotAndTheSideOfAClickedPrice() throws Exception {
        final UISession page = UISession.open("/library");
        assertTrue(page.screen().contains("\"EUR/USD depth\""), page.screen());
        page.click(page.widget("EUR/USD depth"));
        final long end = System.currentTimeMillis() + 5000;
        while (!page.screen().contains("\"3M\"") && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            page.refresh();
        }
        for (final String shown : new String[] { "\"1M\" .book-bid-quantity", "\"41\" .pip-num", "\"2\" .pip-exponent", "\"3M\" .book-bid-quantity" }) {
            assertTrue(page.screen().contains(shown), page.screen());
        }
        page.click(page.widgetWithStyle("book-bid"));
        assertTrue(page.screen().contains("\"BID at 1.08412\""), page.screen());
        page.click(page.widgetWithStyle("book-offer"));
        assertTrue(page.screen().contains("\"OFFER at 1.08418\""), page.screen());
    }
}
