// Stand-in for the engine library's message cracker: hands each message to the handler of its
// structure; every default handler, and any structure without one, ends in takeAction.
package com.ixvalio.connect;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.structures.LogonResponse;
import com.ixvalio.messages.structures.TradingSessionChangeNotification;
import com.ixvalio.messages.structures.TradingSessionList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageCracker {

    private static final Logger log = LoggerFactory.getLogger(MessageCracker.class);

    public void crack(final Message message) {
        if (message instanceof LogonResponse) {
            onLogonResponse((LogonResponse) message);
        } else if (message instanceof TradingSessionList) {
            onTradingSessionList((TradingSessionList) message);
        } else if (message instanceof TradingSessionChangeNotification) {
            onTradingSessionChangeNotification((TradingSessionChangeNotification) message);
        } else {
            takeAction(message);
        }
    }

    public void onLogonResponse(final LogonResponse message) {
        takeAction(message);
    }

    public void onTradingSessionList(final TradingSessionList message) {
        takeAction(message);
    }

    public void onTradingSessionChangeNotification(final TradingSessionChangeNotification message) {
        takeAction(message);
    }

    protected void takeAction(final Message message) {
        log.debug("No handler for {}", message);
    }
}
