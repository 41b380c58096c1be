// Stand-in for the message library's CustomMessage message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface CustomMessage extends Message {
}
