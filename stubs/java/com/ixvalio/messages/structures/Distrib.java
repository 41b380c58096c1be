// Stand-in for the message library's Distrib structure, made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;

public interface Distrib extends StructureInterface {
}
