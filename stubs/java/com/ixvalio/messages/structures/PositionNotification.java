// Stand-in for the message library's PositionNotification message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface PositionNotification extends Message {
}
