// Stand-in for the message library's SecurityClassDefinitionChangeNotification message,
// made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface SecurityClassDefinitionChangeNotification extends Message {
}
