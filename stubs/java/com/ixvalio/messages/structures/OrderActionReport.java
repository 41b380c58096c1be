// Stand-in for the message library's OrderActionReport message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface OrderActionReport extends Message {
}
