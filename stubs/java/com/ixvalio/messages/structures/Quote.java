// Stand-in for the message library's Quote structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.fields.RFQID;

public interface Quote extends StructureInterface {

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);

    RFQID getRFQID();

    void setRFQID(RFQID value);

    Price getBidPrice();

    void setBidPrice(Price value);

    Quantity getBidQuantity();

    void setBidQuantity(Quantity value);

    Price getOfferPrice();

    void setOfferPrice(Price value);

    Quantity getOfferQuantity();

    void setOfferQuantity(Quantity value);
}
