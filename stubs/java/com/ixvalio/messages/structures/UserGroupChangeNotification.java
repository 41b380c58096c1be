// Stand-in for the message library's UserGroupChangeNotification message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface UserGroupChangeNotification extends Message {
}
