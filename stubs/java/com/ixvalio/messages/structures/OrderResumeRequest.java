// Stand-in for the message library's OrderResumeRequest message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.ClientOrderID;
import com.ixvalio.messages.fields.UserID;

public interface OrderResumeRequest extends Message {

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);

    ClientOrderID getClOrdID();

    void setClOrdID(ClientOrderID value);

    ClientOrderID getOrigClOrdID();

    void setOrigClOrdID(ClientOrderID value);

    UserID getOwnerID();

    void setOwnerID(UserID value);
}
