// Stand-in for the message library's SecurityList message (codec type 42);
// StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.SLReqID;

import java.util.List;

public interface SecurityList extends Message {

    SLReqID getSLReqID();

    void setSLReqID(SLReqID value);

    List<SecurityDefinition> getSecurities();

    void setSecurities(List<SecurityDefinition> value);

    default int getSecurityDefinitionCount() {
        return getSecurities().size();
    }
}
