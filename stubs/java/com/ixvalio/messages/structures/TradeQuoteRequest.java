// Stand-in for the message library's TradeQuoteRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface TradeQuoteRequest extends Message {
}
