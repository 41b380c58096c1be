// Stand-in for the message library's SupervisionReport message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface SupervisionReport extends Message {
}
