// Stand-in for the message library's RFQActionReport message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface RFQActionReport extends Message {
}
