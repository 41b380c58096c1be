// Stand-in for the message library's QuoteMessage message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface QuoteMessage extends Message {
}
