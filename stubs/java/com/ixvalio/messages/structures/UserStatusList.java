// Stand-in for the message library's UserStatusList message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface UserStatusList extends Message {
}
