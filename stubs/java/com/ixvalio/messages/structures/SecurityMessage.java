// Stand-in for the message library's SecurityMessage structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;

public interface SecurityMessage extends StructureInterface {

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);
}
