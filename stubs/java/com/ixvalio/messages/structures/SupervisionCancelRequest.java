// Stand-in for the message library's SupervisionCancelRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface SupervisionCancelRequest extends Message {
}
