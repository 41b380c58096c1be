// Stand-in for the message library's ConversationList message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface ConversationList extends Message {
}
