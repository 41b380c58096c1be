// Stand-in for the message library's UpdateQuoteRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface UpdateQuoteRequest extends Message {
}
