// Stand-in for the message library's AdministrativeMessageReport message (codec type 324),
// made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface AdministrativeMessageReport extends Message {
}
