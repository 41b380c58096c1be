// Stand-in for the message library's NodeStatusRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface NodeStatusRequest extends Message {
}
