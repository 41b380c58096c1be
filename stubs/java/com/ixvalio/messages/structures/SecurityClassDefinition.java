// Stand-in for the message library's SecurityClassDefinition structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;
import com.ixvalio.messages.fields.SecurityClassID;

public interface SecurityClassDefinition extends StructureInterface {

    SecurityClassID getSecurityClassID();

    void setSecurityClassID(SecurityClassID value);
}
