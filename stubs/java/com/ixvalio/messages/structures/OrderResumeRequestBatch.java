// Stand-in for the message library's OrderResumeRequestBatch message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface OrderResumeRequestBatch extends Message {
}
