// Stand-in for the message library's RFQExpirationCountdown message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface RFQExpirationCountdown extends Message {
}
