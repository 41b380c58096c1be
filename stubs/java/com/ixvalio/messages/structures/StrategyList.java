// Stand-in for the message library's StrategyList message (codec type 348);
// StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

import java.util.List;

public interface StrategyList extends Message {

    List<Strategy> getStrategies();

    void setStrategies(List<Strategy> value);
}
