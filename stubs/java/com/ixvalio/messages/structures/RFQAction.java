// Stand-in for the message library's RFQAction message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface RFQAction extends Message {
}
