// Stand-in for the message library's message type: a structure with a codec number and a routing
// (sender and target users).
package com.ixvalio.messages;

import com.ixvalio.messages.structures.MessageRouting;

public interface Message extends StructureInterface {

    short getCodecType();

    MessageRouting getMessageRouting();
}
