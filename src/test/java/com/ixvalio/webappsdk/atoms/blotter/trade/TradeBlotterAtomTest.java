package com.ixvalio.webappsdk.atoms.blotter.trade;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.ClientOrderID;
import com.ixvalio.messages.fields.OrdStatus;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.fields.SecurityID;
import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.ExecutionReport;
import com.ixvalio.webappsdk.atoms.SignIn;
import com.ixvalio.webappsdk.core.main.StartedServer;
import com.ixvalio.webappsdk.core.main.UISession;
import com.ixvalio.webappsdk.core.server.streaming.MessagePusher;
import com.ixvalio.webappsdk.services.connection.CacheService;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * S7: the Trade tab of alice's screen lists her trades from the engine, and adds a fill from an execution report
 * (resuming her partially filled GBP/USD order reports it partially filled, with the price and quantity of its last
 * fill), each fill in a row of its own.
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
        // the fill's own quantity (200K of the 500K order), at the order's time
        final String fill = gbpusd + " +PHTML \\d+ \"01/05 09:45:12\"\n";
        screen = session.await(s -> trades(s).matches("(?s).*" + fill + ".*"));
        assertTrue(trades(screen).matches("(?s).*" + fill + ".*"), screen);
        assertTrue(trades(screen).matches("(?s).*" + gbpusd + " +PHTML \\d+ \"01/05 09:47:03\"\n.*"), screen);

        // a second partial fill of the same order: a row of its own, the first fill stays
        final ExecutionReport next = STMessageFactory.newExecutionReport();
        next.setClOrdID(ClientOrderID.createClientOrderID("C-A2"));
        next.setOrdStatus(OrdStatus.PARTIALLY_FILLED());
        next.setSecurityDefinition(StartedServer.bean(CacheService.class).getSecurityDefinitionBySecurityID(SecurityID.createSecurityID("GBPUSD")));
        next.setSide(Side.SELL());
        next.setOrderQty(Quantity.createQuantity("500000"));
        next.setCumQty(Quantity.createQuantity("300000"));
        next.setLastShares(Quantity.createQuantity("100000"));
        next.setLastPx(Price.createPrice("1.26720"));
        StartedServer.bean(MessagePusher.class).broadcastMessage(next, List.of(UserID.createUserID("U1")));
        screen = session.await(s -> trades(s).contains("\"1.26720\""));
        assertTrue(trades(screen).matches("(?s).*\"SELL\"\n +PHTML \\d+ \"1.26720\"\n +PHTML \\d+ \"100K\" \\.cell-quantity\n.*"), screen);
        assertTrue(trades(screen).matches("(?s).*" + fill + ".*"), screen);
        session.disconnect();
    }
}
