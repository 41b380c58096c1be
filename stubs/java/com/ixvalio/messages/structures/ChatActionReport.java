// Stand-in for the message library's ChatActionReport message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface ChatActionReport extends Message {
}
