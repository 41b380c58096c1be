// Stand-in for the message library's MarketDataReport message (codec type 60);
// StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.MDReqID;
import com.ixvalio.messages.fields.MDRequestType;
import com.ixvalio.messages.fields.Status;

public interface MarketDataReport extends Message {

    MDRequestType getRequestType();

    void setRequestType(MDRequestType value);

    Status getStatus();

    void setStatus(Status value);

    MDReqID getMDReqID();

    void setMDReqID(MDReqID value);

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);
}
