// Stand-in for the message library's InstrumentStats structure, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;

public interface InstrumentStats extends StructureInterface {
}
