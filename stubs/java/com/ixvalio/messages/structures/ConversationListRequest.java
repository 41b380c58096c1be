// Stand-in for the message library's ConversationListRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface ConversationListRequest extends Message {
}
