// Stand-in for the message library's NodeStatusReport message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface NodeStatusReport extends Message {
}
