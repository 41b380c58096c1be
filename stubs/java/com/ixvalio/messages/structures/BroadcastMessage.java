// Stand-in for the message library's BroadcastMessage message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface BroadcastMessage extends Message {
}
