// Stand-in for the message library's SecurityChangeNotification message (codec type 101);
// StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.SecurityChangeAction;

public interface SecurityChangeNotification extends Message {

    SecurityChangeAction getSecurityChangeAction();

    void setSecurityChangeAction(SecurityChangeAction value);

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);
}
