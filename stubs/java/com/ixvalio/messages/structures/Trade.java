// Stand-in for the message library's Trade structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;
import com.ixvalio.messages.fields.DateField;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.fields.TradeID;

public interface Trade extends StructureInterface {

    TradeID getTradeID();

    void setTradeID(TradeID value);

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);

    Price getPrice();

    void setPrice(Price value);

    Quantity getQuantity();

    void setQuantity(Quantity value);

    DateField getDate();

    void setDate(DateField value);

    Order getBuyerOrder();

    void setBuyerOrder(Order value);

    Order getSellerOrder();

    void setSellerOrder(Order value);
}
