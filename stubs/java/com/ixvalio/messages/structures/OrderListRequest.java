// Stand-in for the message library's OrderListRequest message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.OLReqID;
import com.ixvalio.messages.fields.OrderListRequestType;
import com.ixvalio.messages.fields.Query;

public interface OrderListRequest extends Message {

    OrderListRequestType getRequestType();

    void setRequestType(OrderListRequestType value);

    OLReqID getOLReqID();

    void setOLReqID(OLReqID value);

    Query getQuery();

    void setQuery(Query value);
}
