package com.ixvalio.webappsdk.atoms.blotter.rfq;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.webappsdk.atoms.SignIn;
import com.ixvalio.webappsdk.core.main.UISession;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * S8, through the RFQ example (/rfq, src/test/resources/example/client_rfq.xml): the RFQ blotter lists alice's
 * active RFQs, fires AcceptQuotePlace for a quoted one only, and drops the one whose cancel the engine reports.
 */
class RFQBlotterAtomTest {

    /**
     * The id of the icon ("new" to accept, "remove" to cancel) of the RFQ row of this security.
     */
    private static long icon(final String screen, final String icon, final String security) {
        final Matcher matcher = Pattern.compile("PHTML (\\d+) \"<span class=icon-" + icon + "></span>\"[^\\n]*\n(?:.*\n){0,3}? +PHTML \\d+ \"\\w+\"\n +PHTML \\d+ \"" + security + "\"\n").matcher(screen);
        assertTrue(matcher.find(), screen);
        return Long.parseLong(matcher.group(1));
    }

    @Test
    void listsAlicesRFQsAcceptsAQuotedOneAndDropsACanceledOne() throws Exception {
        final UISession session = SignIn.alice("/rfq");
        String screen = session.await(s -> s.contains("\"GBPUSD\""));
        assertTrue(screen.matches("(?s).*\"NEW\"\n +PHTML \\d+ \"EURUSD_1M\"\n +PHTML \\d+ \"5000000\"\n +PHTML \\d+ \"1.08598\"\n +PHTML \\d+ \"1.08627\"\n.*"), screen);
        assertTrue(screen.matches("(?s).*\"NEW\"\n +PHTML \\d+ \"GBPUSD\"\n +PHTML \\d+ \"2000000\"\n +PHTML \\d+ \"\"\n.*"), screen);
        assertFalse(screen.contains("\"EURUSD\""), screen);

        screen = session.click(icon(screen, "new", "GBPUSD"));
        assertTrue(screen.contains("history ConnectedUserPlace\n"), screen);
        screen = session.click(icon(screen, "new", "EURUSD_1M"));
        assertTrue(screen.contains("history AcceptQuotePlace\n"), screen);

        session.click(icon(screen, "remove", "GBPUSD"));
        screen = session.await(s -> !s.contains("\"GBPUSD\""));
        assertFalse(screen.contains("\"GBPUSD\""), screen);
        assertTrue(screen.contains("\"EURUSD_1M\""), screen);
        session.disconnect();
    }
}
