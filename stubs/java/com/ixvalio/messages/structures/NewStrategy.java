// Stand-in for the message library's NewStrategy message (codec type 338);
// StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.ClientStrategyID;

public interface NewStrategy extends Message {

    ClientStrategyID getClientStrategyID();

    void setClientStrategyID(ClientStrategyID value);

    Object getOperation();

    void setOperation(Object value);
}
