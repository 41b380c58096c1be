// Stand-in for the message library's PositionList message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface PositionList extends Message {
}
