// Stand-in for the message library's ChangeOperatorRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface ChangeOperatorRequest extends Message {
}
