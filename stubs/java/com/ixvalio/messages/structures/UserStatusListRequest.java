// Stand-in for the message library's UserStatusListRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface UserStatusListRequest extends Message {
}
