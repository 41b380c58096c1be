// Stand-in for the message library's AdministrativeMessage message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface AdministrativeMessage extends Message {
}
