// Stand-in for the message library's SecurityDefinition structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;
import com.ixvalio.messages.fields.SecurityClassID;
import com.ixvalio.messages.fields.SecurityID;

public interface SecurityDefinition extends StructureInterface {

    SecurityID getSecurityID();

    void setSecurityID(SecurityID value);

    SecurityClassID getSecurityClassID();

    void setSecurityClassID(SecurityClassID value);

    String getSymbol();

    void setSymbol(String value);
}
