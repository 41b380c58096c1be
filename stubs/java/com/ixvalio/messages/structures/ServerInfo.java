// Stand-in for the message library's ServerInfo message (codec type 93); StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface ServerInfo extends Message {

    String getMessage();

    void setMessage(String value);
}
