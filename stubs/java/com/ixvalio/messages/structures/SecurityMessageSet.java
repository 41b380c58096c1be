// Stand-in for the message library's SecurityMessageSet message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface SecurityMessageSet extends Message {
}
