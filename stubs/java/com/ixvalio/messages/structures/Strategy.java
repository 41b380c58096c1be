// Stand-in for the message library's Strategy structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;
import com.ixvalio.messages.fields.ClientStrategyID;
import com.ixvalio.messages.fields.StrategyID;

public interface Strategy extends StructureInterface {

    ClientStrategyID getClientStrategyID();

    void setClientStrategyID(ClientStrategyID value);

    StrategyID getStrategyID();

    void setStrategyID(StrategyID value);

    User getOwner();

    void setOwner(User value);

    Object getOperation();

    void setOperation(Object value);
}
