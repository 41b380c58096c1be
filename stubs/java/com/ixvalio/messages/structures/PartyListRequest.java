// Stand-in for the message library's PartyListRequest message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.PLReqID;
import com.ixvalio.messages.fields.PartyListRequestType;
import com.ixvalio.messages.fields.Query;

public interface PartyListRequest extends Message {

    PartyListRequestType getRequestType();

    void setRequestType(PartyListRequestType value);

    PLReqID getPLReqID();

    void setPLReqID(PLReqID value);

    Query getQuery();

    void setQuery(Query value);
}
