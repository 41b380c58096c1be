// Stand-in for the message library's ChangeNegotiationStateReport message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface ChangeNegotiationStateReport extends Message {
}
