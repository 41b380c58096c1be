// Stand-in for the message library's OrderStateReport message (codec type 310);
// StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

public interface OrderStateReport extends Message {

    Order getOrder();

    void setOrder(Order value);
}
