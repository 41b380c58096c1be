// Stand-in for the message library's ExecutionReport message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.ClientOrderID;
import com.ixvalio.messages.fields.DateField;
import com.ixvalio.messages.fields.OrdStatus;
import com.ixvalio.messages.fields.OrdType;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.fields.StrategyID;
import com.ixvalio.messages.fields.TimeInForce;
import com.ixvalio.messages.fields.TriggerPriceType;
import com.ixvalio.messages.fields.UserID;

public interface ExecutionReport extends Message {

    String getOrderID();

    void setOrderID(String value);

    ClientOrderID getClOrdID();

    void setClOrdID(ClientOrderID value);

    ClientOrderID getOrigClOrdID();

    void setOrigClOrdID(ClientOrderID value);

    OrdStatus getOrdStatus();

    void setOrdStatus(OrdStatus value);

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);

    DateField getOrderTimeStamp();

    void setOrderTimeStamp(DateField value);

    DateField getTransactTimeStamp();

    void setTransactTimeStamp(DateField value);

    Price getLastPx();

    void setLastPx(Price value);

    Quantity getLastShares();

    void setLastShares(Quantity value);

    Price getPrice();

    void setPrice(Price value);

    Quantity getOrderQty();

    void setOrderQty(Quantity value);

    Quantity getCumQty();

    void setCumQty(Quantity value);

    Quantity getLeavesQty();

    void setLeavesQty(Quantity value);

    Quantity getMinQty();

    void setMinQty(Quantity value);

    Side getSide();

    void setSide(Side value);

    OrdType getOrdType();

    void setOrdType(OrdType value);

    TimeInForce getTimeInForce();

    void setTimeInForce(TimeInForce value);

    String getCounterpart();

    void setCounterpart(String value);

    DateField getExpireTimeStamp();

    void setExpireTimeStamp(DateField value);

    Price getStopPx();

    void setStopPx(Price value);

    StrategyID getStrategyID();

    void setStrategyID(StrategyID value);

    TriggerPriceType getTriggerPriceType();

    void setTriggerPriceType(TriggerPriceType value);

    String getOrchestrationParentID();

    void setOrchestrationParentID(String value);

    AbsoluteDate getGoodAfterTime();

    void setGoodAfterTime(AbsoluteDate value);

    Price getDiscretionOffsetValue();

    void setDiscretionOffsetValue(Price value);

    UserID getOwnerID();

    void setOwnerID(UserID value);

    UserID getClient();

    void setClient(UserID value);

    String getTradingConditions();

    void setTradingConditions(String value);

    String getReason();

    void setReason(String value);
}
