// Stand-in for the message library's NewOrderSingle message (codec type 61);
// StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.ClientOrderID;
import com.ixvalio.messages.fields.TradingSessionID;

public interface NewOrderSingle extends Message, NewOrder {

    ClientOrderID getClOrdID();

    void setClOrdID(ClientOrderID value);

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);

    TradingSessionID getTradingSessionID();

    void setTradingSessionID(TradingSessionID value);

    String getText();

    void setText(String value);
}
