// Stand-in for the message library's OrderCancelRequestBatch message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface OrderCancelRequestBatch extends Message {
}
