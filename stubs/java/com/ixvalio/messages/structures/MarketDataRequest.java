// Stand-in for the message library's MarketDataRequest message (codec type 57);
// StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.ConflationType;
import com.ixvalio.messages.fields.MDReqID;

public interface MarketDataRequest extends Message {

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);

    MDReqID getMDReqID();

    void setMDReqID(MDReqID value);

    boolean getConflationEnabled();

    void setConflationEnabled(boolean value);

    long getConflationPeriod();

    void setConflationPeriod(long value);

    ConflationType getConflationType();

    void setConflationType(ConflationType value);
}
