// Stand-in for the message library's SecurityClassList message (codec type 44);
// StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.SCLReqID;

import java.util.List;

public interface SecurityClassList extends Message {

    SCLReqID getSCLReqID();

    void setSCLReqID(SCLReqID value);

    List<SecurityClassDefinition> getSecurityClasses();

    void setSecurityClasses(List<SecurityClassDefinition> value);

    default int getSecurityClassDefinitionCount() {
        return getSecurityClasses().size();
    }
}
