// Stand-in for the message library's SupervisionRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface SupervisionRequest extends Message {
}
