// Stand-in for the message library's QuoteCancel message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface QuoteCancel extends Message {
}
