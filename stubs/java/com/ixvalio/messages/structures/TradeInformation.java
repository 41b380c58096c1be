// Stand-in for the message library's TradeInformation structure, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;

public interface TradeInformation extends StructureInterface {
}
