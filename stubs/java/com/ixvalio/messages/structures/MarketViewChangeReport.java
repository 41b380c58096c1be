// Stand-in for the message library's MarketViewChangeReport message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface MarketViewChangeReport extends Message {
}
