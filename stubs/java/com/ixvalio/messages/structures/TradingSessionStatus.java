// Stand-in for the message library's TradingSessionStatus message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface TradingSessionStatus extends Message {
}
