// Stand-in for the message library's ChangeUserSettingsReport message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface ChangeUserSettingsReport extends Message {
}
