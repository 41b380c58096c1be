// Stand-in for the message library's TradingSession structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;
import com.ixvalio.messages.fields.SecurityClassID;
import com.ixvalio.messages.fields.TradingSessionID;

public interface TradingSession extends StructureInterface {

    TradingSessionID getTradingSessionID();

    void setTradingSessionID(TradingSessionID value);

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);

    SecurityClassID getSecurityClassID();

    void setSecurityClassID(SecurityClassID value);
}
