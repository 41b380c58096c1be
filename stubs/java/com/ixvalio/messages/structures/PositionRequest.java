// Stand-in for the message library's PositionRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface PositionRequest extends Message {
}
