// Stand-in for the message library's RFQStateReport message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface RFQStateReport extends Message {
}
