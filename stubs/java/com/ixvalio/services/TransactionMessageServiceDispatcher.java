// Stand-in for the engine library's message dispatcher: sends a message over a connection (plain or
// partitioned, the latter being a kind of the former).
package com.ixvalio.services;

import com.ixvalio.connect.STConnect;
import com.ixvalio.messages.Message;

public final class TransactionMessageServiceDispatcher {

    private TransactionMessageServiceDispatcher() {
    }

    public static void dispatch(final STConnect connect, final Message message) {
        connect.send(message);
    }
}
