// Stand-in for the message library's CancelStrategy message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface CancelStrategy extends Message {
}
