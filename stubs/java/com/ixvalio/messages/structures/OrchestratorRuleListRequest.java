// Stand-in for the message library's OrchestratorRuleListRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface OrchestratorRuleListRequest extends Message {
}
