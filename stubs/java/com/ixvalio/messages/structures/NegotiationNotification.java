// Stand-in for the message library's NegotiationNotification message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface NegotiationNotification extends Message {
}
