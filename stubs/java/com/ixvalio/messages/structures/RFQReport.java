// Stand-in for the message library's RFQReport message (codec type 76); StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.ClientRFQID;
import com.ixvalio.messages.fields.RFQExecType;
import com.ixvalio.messages.fields.RFQID;
import com.ixvalio.messages.fields.RFQStatus;

public interface RFQReport extends Message {

    RFQExecType getRFQExecType();

    void setRFQExecType(RFQExecType value);

    RFQStatus getRFQStatus();

    void setRFQStatus(RFQStatus value);

    RFQID getRFQID();

    void setRFQID(RFQID value);

    ClientRFQID getClientRFQID();

    void setClientRFQID(ClientRFQID value);

    String getReason();

    void setReason(String value);

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);

    MarketDataEntry getProposedBid();

    void setProposedBid(MarketDataEntry value);

    MarketDataEntry getProposedOffer();

    void setProposedOffer(MarketDataEntry value);

    long getTimeOut();

    void setTimeOut(long value);
}
