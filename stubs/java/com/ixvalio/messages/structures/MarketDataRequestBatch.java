// Stand-in for the message library's MarketDataRequestBatch message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface MarketDataRequestBatch extends Message {
}
