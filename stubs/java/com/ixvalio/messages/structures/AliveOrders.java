// Stand-in for the message library's AliveOrders message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface AliveOrders extends Message {
}
