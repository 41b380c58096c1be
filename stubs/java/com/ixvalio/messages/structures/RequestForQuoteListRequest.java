// Stand-in for the message library's RequestForQuoteListRequest message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.RFQLReqID;
import com.ixvalio.messages.fields.RequestForQuoteListRequestType;
import com.ixvalio.messages.fields.UserID;

public interface RequestForQuoteListRequest extends Message {

    RequestForQuoteListRequestType getRequestType();

    void setRequestType(RequestForQuoteListRequestType value);

    RFQLReqID getRFQLReqID();

    void setRFQLReqID(RFQLReqID value);

    UserID getUserID();

    void setUserID(UserID value);
}
