// Stand-in for the message library's DiscardQuoteRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface DiscardQuoteRequest extends Message {
}
