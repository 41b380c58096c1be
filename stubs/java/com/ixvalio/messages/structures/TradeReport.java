// Stand-in for the message library's TradeReport message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface TradeReport extends Message {
}
