// Stand-in for the message library's ExecutionBatchReport message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface ExecutionBatchReport extends Message {
}
