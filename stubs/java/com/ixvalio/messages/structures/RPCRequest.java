// Stand-in for the message library's RPCRequest message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.RPCRequestID;

import java.util.ArrayList;
import java.util.List;

public interface RPCRequest extends Message {

    RPCRequestID getRPCRequestID();

    void setRPCRequestID(RPCRequestID value);

    String getBeanName();

    void setBeanName(String value);

    String getMethod();

    void setMethod(String value);

    List<Object> getArguments();

    void setArguments(List<Object> value);

    // The list then holds this one element.
    default void setArgument(final Object elt) {
        final List<Object> values = new ArrayList<>();
        values.add(elt);
        setArguments(values);
    }
}
