// Stand-in for the message library's MarketDataEntry structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Quantity;

public interface MarketDataEntry extends StructureInterface {

    Price getPrice();

    void setPrice(Price value);

    Quantity getQuantity();

    void setQuantity(Quantity value);

    String getMDEntryID();

    void setMDEntryID(String value);
}
