// Stand-in for the message library's MarketDataSnapshotBatch message, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface MarketDataSnapshotBatch extends Message {
}
