// Stand-in for the message library's PartyList message (codec type 46); StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.PLReqID;

import java.util.List;

public interface PartyList extends Message {

    PLReqID getPLReqID();

    void setPLReqID(PLReqID value);

    List<Party> getParties();

    void setParties(List<Party> value);
}
