// Stand-in for the message library's ChangeUserSettingsRequest message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface ChangeUserSettingsRequest extends Message {
}
