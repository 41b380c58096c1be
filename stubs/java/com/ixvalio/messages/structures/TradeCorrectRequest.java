// Stand-in for the message library's TradeCorrectRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface TradeCorrectRequest extends Message {
}
