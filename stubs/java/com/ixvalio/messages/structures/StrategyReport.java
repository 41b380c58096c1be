// Stand-in for the message library's StrategyReport message (codec type 340);
// StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.ClientStrategyID;
import com.ixvalio.messages.fields.StrategyID;

public interface StrategyReport extends Message {

    StrategyID getStrategyID();

    void setStrategyID(StrategyID value);

    ClientStrategyID getClientStrategyID();

    void setClientStrategyID(ClientStrategyID value);
}
