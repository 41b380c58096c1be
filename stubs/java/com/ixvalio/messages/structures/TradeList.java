// Stand-in for the message library's TradeList message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

import java.util.List;

public interface TradeList extends Message {

    List<Trade> getTrades();

    void setTrades(List<Trade> value);
}
