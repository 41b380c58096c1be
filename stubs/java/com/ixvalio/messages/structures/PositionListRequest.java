// Stand-in for the message library's PositionListRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface PositionListRequest extends Message {
}
