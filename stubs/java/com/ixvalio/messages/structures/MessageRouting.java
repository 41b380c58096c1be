// Stand-in for the message library's MessageRouting structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;
import com.ixvalio.messages.fields.UserID;

public interface MessageRouting extends StructureInterface {

    UserID getSenderSubID();

    void setSenderSubID(UserID value);

    UserID getTargetSubID();

    void setTargetSubID(UserID value);
}
