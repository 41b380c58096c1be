// Stand-in for the message library's Logout message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.LogoutRequestID;

public interface Logout extends Message {

    LogoutRequestID getLogoutRequestID();

    void setLogoutRequestID(LogoutRequestID value);
}
