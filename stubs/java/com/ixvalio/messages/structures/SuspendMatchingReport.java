// Stand-in for the message library's SuspendMatchingReport message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface SuspendMatchingReport extends Message {
}
