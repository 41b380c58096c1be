// Stand-in for the message library's PositionReport message (codec type 375);
// StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.PositionReqID;
import com.ixvalio.messages.fields.PositionRequestType;
import com.ixvalio.messages.fields.Status;

public interface PositionReport extends Message {

    Status getStatus();

    void setStatus(Status value);

    PositionRequestType getRequestType();

    void setRequestType(PositionRequestType value);

    PositionReqID getPositionReqID();

    void setPositionReqID(PositionReqID value);
}
