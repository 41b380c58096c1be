// Stand-in for the message library's TradingSessionListRequest message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.Query;
import com.ixvalio.messages.fields.TSLReqID;
import com.ixvalio.messages.fields.TradingSessionListRequestType;

public interface TradingSessionListRequest extends Message {

    TSLReqID getTSLReqID();

    void setTSLReqID(TSLReqID value);

    TradingSessionListRequestType getRequestType();

    void setRequestType(TradingSessionListRequestType value);

    Query getQuery();

    void setQuery(Query value);
}
