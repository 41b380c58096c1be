// Stand-in for the message library's UserChangeNotification message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface UserChangeNotification extends Message {
}
