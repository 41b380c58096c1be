// Stand-in for the message library's QuoteStatusReport message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface QuoteStatusReport extends Message {
}
