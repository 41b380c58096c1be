// Stand-in for the message library's MarketViewList message (codec type 119);
// StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

import java.util.List;

public interface MarketViewList extends Message {

    List<Market> getMarkets();

    void setMarkets(List<Market> value);
}
