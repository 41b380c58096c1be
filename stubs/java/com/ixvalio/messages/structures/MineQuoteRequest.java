// Stand-in for the message library's MineQuoteRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface MineQuoteRequest extends Message {
}
