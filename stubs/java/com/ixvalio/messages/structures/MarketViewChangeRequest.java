// Stand-in for the message library's MarketViewChangeRequest message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.MVCReqID;
import com.ixvalio.messages.fields.MarketViewChangeType;

public interface MarketViewChangeRequest extends Message {

    Market getMarket();

    void setMarket(Market value);

    MarketViewChangeType getMarketViewChangeType();

    void setMarketViewChangeType(MarketViewChangeType value);

    MVCReqID getMVCReqID();

    void setMVCReqID(MVCReqID value);
}
