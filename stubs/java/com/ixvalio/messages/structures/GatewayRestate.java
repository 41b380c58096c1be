// Stand-in for the message library's GatewayRestate message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface GatewayRestate extends Message {
}
