// Stand-in for the message library's MarketViewListRequest message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.MVLReqID;
import com.ixvalio.messages.fields.UserID;

public interface MarketViewListRequest extends Message {

    UserID getUserID();

    void setUserID(UserID value);

    MVLReqID getMVLReqID();

    void setMVLReqID(MVLReqID value);
}
