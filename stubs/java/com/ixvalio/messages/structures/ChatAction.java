// Stand-in for the message library's ChatAction message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface ChatAction extends Message {
}
