// Stand-in for the message library's OrderCancelReplaceRequest message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.UserID;

public interface OrderCancelReplaceRequest extends Message {

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);

    UserID getOwnerID();

    void setOwnerID(UserID value);
}
