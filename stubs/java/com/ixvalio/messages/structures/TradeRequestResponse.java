// Stand-in for the message library's TradeRequestResponse message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface TradeRequestResponse extends Message {
}
