// Stand-in for the message library's TradingSessionList message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.TSLReqID;

import java.util.List;

public interface TradingSessionList extends Message {

    TSLReqID getTSLReqID();

    void setTSLReqID(TSLReqID value);

    List<TradingSession> getTradingSessions();

    void setTradingSessions(List<TradingSession> value);

    default int getTradingSessionCount() {
        return getTradingSessions().size();
    }
}
