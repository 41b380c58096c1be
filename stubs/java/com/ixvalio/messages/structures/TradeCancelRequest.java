// Stand-in for the message library's TradeCancelRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface TradeCancelRequest extends Message {
}
