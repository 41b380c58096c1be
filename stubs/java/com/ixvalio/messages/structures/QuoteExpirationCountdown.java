// Stand-in for the message library's QuoteExpirationCountdown message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface QuoteExpirationCountdown extends Message {
}
