// Stand-in for the message library's ChangeNegotiationStateRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface ChangeNegotiationStateRequest extends Message {
}
