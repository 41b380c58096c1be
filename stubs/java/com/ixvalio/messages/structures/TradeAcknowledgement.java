// Stand-in for the message library's TradeAcknowledgement message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface TradeAcknowledgement extends Message {
}
