// Stand-in for the message library's PositionRequestBatch message (codec type 394);
// StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.PositionReqID;

public interface PositionRequestBatch extends Message {

    PositionReqID getPositionReqID();

    void setPositionReqID(PositionReqID value);
}
