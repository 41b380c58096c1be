// Stand-in for the message library's ChangeOperatorReport message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface ChangeOperatorReport extends Message {
}
