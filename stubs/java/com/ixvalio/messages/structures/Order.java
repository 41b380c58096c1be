// Stand-in for the message library's Order structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;
import com.ixvalio.messages.fields.ClientOrderID;
import com.ixvalio.messages.fields.DateField;
import com.ixvalio.messages.fields.OrdStatus;
import com.ixvalio.messages.fields.OrdType;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.fields.STCurrency;
import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.fields.StrategyID;
import com.ixvalio.messages.fields.TimeInForce;
import com.ixvalio.messages.fields.TriggerPriceType;
import com.ixvalio.messages.fields.UserID;

public interface Order extends StructureInterface {

    String getOrderID();

    void setOrderID(String value);

    ClientOrderID getClientOrderID();

    void setClientOrderID(ClientOrderID value);

    ClientOrderID getOrigClientOrderID();

    void setOrigClientOrderID(ClientOrderID value);

    OrdStatus getOrdStatus();

    void setOrdStatus(OrdStatus value);

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);

    Price getAvgPx();

    void setAvgPx(Price value);

    Price getLastPx();

    void setLastPx(Price value);

    Price getPrice();

    void setPrice(Price value);

    Price getStopPrice();

    void setStopPrice(Price value);

    Quantity getQuantity();

    void setQuantity(Quantity value);

    Quantity getLeavesQuantity();

    void setLeavesQuantity(Quantity value);

    Quantity getCumulatedQuantity();

    void setCumulatedQuantity(Quantity value);

    Quantity getMinimumQuantity();

    void setMinimumQuantity(Quantity value);

    Quantity getLastShares();

    void setLastShares(Quantity value);

    OrdType getOrdType();

    void setOrdType(OrdType value);

    TriggerPriceType getTriggerPriceType();

    void setTriggerPriceType(TriggerPriceType value);

    TimeInForce getTimeInForce();

    void setTimeInForce(TimeInForce value);

    AbsoluteDate getExpireTimeStamp();

    void setExpireTimeStamp(AbsoluteDate value);

    AbsoluteDate getGoodAfterTime();

    void setGoodAfterTime(AbsoluteDate value);

    DateField getTimeStamp();

    void setTimeStamp(DateField value);

    DateField getTransactTimeStamp();

    void setTransactTimeStamp(DateField value);

    String getCounterpart();

    void setCounterpart(String value);

    StrategyID getStrategyID();

    void setStrategyID(StrategyID value);

    String getOrchestrationParentID();

    void setOrchestrationParentID(String value);

    Side getSide();

    void setSide(Side value);

    String getReason();

    void setReason(String value);

    UserID getClient();

    void setClient(UserID value);

    User getOwner();

    void setOwner(User value);

    Price getDiscretionOffsetValue();

    void setDiscretionOffsetValue(Price value);

    String getTradingConditions();

    void setTradingConditions(String value);

    STCurrency getCurrency();

    void setCurrency(STCurrency value);

    Order clone();
}
