// Stand-in for the message library's SecurityListRequest message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.Query;
import com.ixvalio.messages.fields.SLReqID;
import com.ixvalio.messages.fields.SecurityListRequestType;

public interface SecurityListRequest extends Message {

    SecurityListRequestType getRequestType();

    void setRequestType(SecurityListRequestType value);

    SLReqID getSLReqID();

    void setSLReqID(SLReqID value);

    Query getQuery();

    void setQuery(Query value);
}
