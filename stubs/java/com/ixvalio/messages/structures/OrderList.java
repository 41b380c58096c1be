// Stand-in for the message library's OrderList message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.OLReqID;

import java.util.List;

public interface OrderList extends Message {

    OLReqID getOLReqID();

    void setOLReqID(OLReqID value);

    List<Order> getOrders();

    void setOrders(List<Order> value);
}
