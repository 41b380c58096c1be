// Stand-in for the message library's Party structure, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;

public interface Party extends StructureInterface {
}
