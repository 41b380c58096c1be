package com.ixvalio.webappsdk.atoms.blotter.trade;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.webappsdk.atoms.SignIn;
import com.ixvalio.webappsdk.core.main.UISession;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * S7: the Trade tab of alice's screen lists her trades from the engine, and adds a fill from an execution report
 * (resuming her partially filled GBP/USD order reports it partially filled, with the price of its last fill).
 */
class TradeBlotterAtomTest {

    private static String trades(final String screen) {
        return screen.substring(screen.indexOf("\"Trade\"\n"));
    }

    private static long orderAction(final String screen, final String entry) {
        final String row = screen.substring(0, screen.indexOf("\"GBP/USD\" .secDef"));
        final Matcher matcher = Pattern.compile("PElement (\\d+) \"" + entry + "\"\n").matcher(row.substring(row.lastIndexOf(".btn\n")));
        assertTrue(matcher.find(), screen);
        return Long.parseLong(matcher.group(1));
    }

    @Test
    void listsAlicesTradesAndAddsAFillFromAnExecutionReport() throws Exception {
        final UISession session = SignIn.alice("/webtrading");
        String screen = session.await(s -> s.contains("\"Trade\"") && trades(s).contains("GBP/USD"));
        final String eurusd = "PHTML \\d+ \"EUR/USD\" \\.secDef\n +PHTML \\d+ \"BUY\"\n +PHTML \\d+ \"1.08415\"\n +PHTML \\d+ \"1M\" \\.cell-quantity\n";
        final String gbpusd = "PHTML \\d+ \"GBP/USD\" \\.secDef\n +PHTML \\d+ \"SELL\"\n +PHTML \\d+ \"1.26710\"\n +PHTML \\d+ \"200K\" \\.cell-quantity\n";
        assertTrue(trades(screen).matches("(?s).*" + eurusd + ".*"), screen);
        assertTrue(trades(screen).matches("(?s).*" + gbpusd + ".*"), screen);
        assertTrue(!trades(screen).contains("USD/JPY"), screen);

        session.click(orderAction(screen, "Pause"));
        session.await(s -> !s.contains("\"PARTIALLY_FILLED\" .cell-status"));
        session.click(orderAction(session.screen(), "Play"));
        final String fill = "PHTML \\d+ \"GBP/USD\" \\.secDef\n +PHTML \\d+ \"SELL\"\n +PHTML \\d+ \"1.26710\"\n +PHTML \\d+ \"500K\" \\.cell-quantity\n";
        screen = session.await(s -> trades(s).matches("(?s).*" + fill + ".*"));
        assertTrue(trades(screen).matches("(?s).*" + fill + ".*"), screen);
        assertTrue(trades(screen).matches("(?s).*" + gbpusd + ".*"), screen);
        session.disconnect();
    }
}
