// Stand-in for the message library's LogoutResponse message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface LogoutResponse extends Message {
}
