// Stand-in for the message library's OrchestratorRuleList message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface OrchestratorRuleList extends Message {
}
