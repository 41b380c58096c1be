// Stand-in for the message library's TradeCreateRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface TradeCreateRequest extends Message {
}
