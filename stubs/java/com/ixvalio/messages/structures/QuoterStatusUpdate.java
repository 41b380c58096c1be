// Stand-in for the message library's QuoterStatusUpdate message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface QuoterStatusUpdate extends Message {
}
