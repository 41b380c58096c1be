// Stand-in for the message library's SuspendMatchingRequestBatch message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface SuspendMatchingRequestBatch extends Message {
}
