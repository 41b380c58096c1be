// Stand-in for the message library's CancelMarketDataRequest message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.MDReqID;

public interface CancelMarketDataRequest extends Message {

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);

    MDReqID getMDReqID();

    void setMDReqID(MDReqID value);
}
