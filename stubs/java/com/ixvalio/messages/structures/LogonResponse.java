// Stand-in for the message library's LogonResponse message (codec type 84);
// StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.LogonRequestID;

public interface LogonResponse extends Message {

    LogonRequestID getLogonRequestID();

    void setLogonRequestID(LogonRequestID value);

    AuthenticationResponse getAuthenticationResponse();

    void setAuthenticationResponse(AuthenticationResponse value);

    User getUser();

    void setUser(User value);
}
