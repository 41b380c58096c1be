// Stand-in for the message library's NewOrder structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;
import com.ixvalio.messages.fields.OrdType;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.fields.STCurrency;
import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.fields.TimeInForce;
import com.ixvalio.messages.fields.TriggerPriceType;
import com.ixvalio.messages.fields.UserID;

public interface NewOrder extends StructureInterface {

    Side getSide();

    void setSide(Side value);

    Price getPrice();

    void setPrice(Price value);

    OrdType getOrdType();

    void setOrdType(OrdType value);

    Price getStopPx();

    void setStopPx(Price value);

    Quantity getOrderQty();

    void setOrderQty(Quantity value);

    Quantity getMinQty();

    void setMinQty(Quantity value);

    TriggerPriceType getTriggerPriceType();

    void setTriggerPriceType(TriggerPriceType value);

    TimeInForce getTimeInForce();

    void setTimeInForce(TimeInForce value);

    AbsoluteDate getExpireTimeStamp();

    void setExpireTimeStamp(AbsoluteDate value);

    Price getDiscretionOffsetValue();

    void setDiscretionOffsetValue(Price value);

    UserID getOwnerID();

    void setOwnerID(UserID value);

    UserID getClient();

    void setClient(UserID value);

    AbsoluteDate getGoodAfterTime();

    void setGoodAfterTime(AbsoluteDate value);

    String getTradingConditions();

    void setTradingConditions(String value);

    STCurrency getCurrency();

    void setCurrency(STCurrency value);
}
