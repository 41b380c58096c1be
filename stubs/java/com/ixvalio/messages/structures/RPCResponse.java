// Stand-in for the message library's RPCResponse message (codec type 332);
// StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.RPCRequestID;

public interface RPCResponse extends Message {

    RPCRequestID getRPCRequestID();

    void setRPCRequestID(RPCRequestID value);

    Object getReturnValue();

    void setReturnValue(Object value);
}
