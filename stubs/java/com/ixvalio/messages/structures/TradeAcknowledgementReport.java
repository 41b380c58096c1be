// Stand-in for the message library's TradeAcknowledgementReport message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface TradeAcknowledgementReport extends Message {
}
