// Stand-in for the message library's SecurityClassListRequest message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.Query;
import com.ixvalio.messages.fields.SCLReqID;
import com.ixvalio.messages.fields.SecurityClassListRequestType;

public interface SecurityClassListRequest extends Message {

    SecurityClassListRequestType getRequestType();

    void setRequestType(SecurityClassListRequestType value);

    SCLReqID getSCLReqID();

    void setSCLReqID(SCLReqID value);

    Query getQuery();

    void setQuery(Query value);
}
