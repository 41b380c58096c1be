// Stand-in for the message library's ChatNotification message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface ChatNotification extends Message {
}
