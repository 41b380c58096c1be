// Stand-in for the message library's NewOrderOperation structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.fields.TradingSessionID;

public interface NewOrderOperation extends NewOrder {

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);

    TradingSessionID getTradingSessionID();

    void setTradingSessionID(TradingSessionID value);

    String getText();

    void setText(String value);
}
