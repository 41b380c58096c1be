// Stand-in for the message library's OrderSuspendRequestBatch message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface OrderSuspendRequestBatch extends Message {
}
