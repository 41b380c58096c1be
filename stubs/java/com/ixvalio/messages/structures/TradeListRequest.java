// Stand-in for the message library's TradeListRequest message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.Query;
import com.ixvalio.messages.fields.TLReqID;
import com.ixvalio.messages.fields.TradeListRequestType;

public interface TradeListRequest extends Message {

    TradeListRequestType getRequestType();

    void setRequestType(TradeListRequestType value);

    TLReqID getTLReqID();

    void setTLReqID(TLReqID value);

    Query getQuery();

    void setQuery(Query value);
}
