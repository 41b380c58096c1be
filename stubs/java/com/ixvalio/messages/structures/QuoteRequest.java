// Stand-in for the message library's QuoteRequest message (codec type 73), made by StructureProxy.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.fields.ClientRFQID;

public interface QuoteRequest extends Message {

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);

    ClientRFQID getClientRFQID();

    void setClientRFQID(ClientRFQID value);

    MarketDataEntry getProposedBid();

    void setProposedBid(MarketDataEntry value);

    MarketDataEntry getProposedOffer();

    void setProposedOffer(MarketDataEntry value);
}
