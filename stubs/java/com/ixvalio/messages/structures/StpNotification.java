// Stand-in for the message library's StpNotification message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface StpNotification extends Message {
}
