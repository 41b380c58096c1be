// Stand-in for the message library's OrderAction message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.OrderActionID;

public interface OrderAction extends Message {

    OrderActionID getOrderActionID();

    void setOrderActionID(OrderActionID value);

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);

    Order getOrder();

    void setOrder(Order value);

    String getType();

    void setType(String value);
}
