// Stand-in for the message library's ResumeMatchingRequestBatch message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface ResumeMatchingRequestBatch extends Message {
}
