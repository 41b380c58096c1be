package com.ixvalio.webappsdk.core.client.entrypoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.webappsdk.core.main.UISession;

import org.junit.jupiter.api.Test;

/**
 * S1: a UI session of the application waits for its websocket, then goes to the login place; closing the
 * websocket unregisters it.
 */
class EntryPointTest {

    @Test
    void opensTheAppOnItsWebSocketAndUnregistersOnClose() throws Exception {
        final UISession session = UISession.open("/webtrading");
        assertTrue(session.screen().contains("PLabel " + session.widget("Establishing connection ...")), session.screen());

        final String screen = session.connect(s -> s.contains("history "));
        assertFalse(screen.contains("Establishing connection ..."), screen);
        assertTrue(screen.contains("history LoginPlace\n"), screen);

        session.disconnect();
        assertEquals(404, session.refresh());
    }
}
