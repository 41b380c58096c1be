// Stand-in for the message library's CancelPositionRequest message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.PositionReqID;

public interface CancelPositionRequest extends Message {

    PositionReqID getPositionReqID();

    void setPositionReqID(PositionReqID value);
}
