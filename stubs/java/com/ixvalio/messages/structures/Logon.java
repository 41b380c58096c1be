// Stand-in for the message library's Logon message (codec type 83); StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.Login;
import com.ixvalio.messages.fields.LogonRequestID;
import com.ixvalio.messages.fields.Password;

public interface Logon extends Message {

    LogonRequestID getLogonRequestID();

    void setLogonRequestID(LogonRequestID value);

    Login getLogin();

    void setLogin(Login value);

    Password getPassword();

    void setPassword(Password value);

    String getPartitionNodeName();

    void setPartitionNodeName(String value);
}
