// Stand-in for the message library's StrategyListRequest message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.Query;
import com.ixvalio.messages.fields.StrLReqID;
import com.ixvalio.messages.fields.StrategyListRequestType;

public interface StrategyListRequest extends Message {

    StrLReqID getStrLReqID();

    void setStrLReqID(StrLReqID value);

    boolean getFetchVersions();

    void setFetchVersions(boolean value);

    StrategyListRequestType getRequestType();

    void setRequestType(StrategyListRequestType value);

    Query getQuery();

    void setQuery(Query value);
}
