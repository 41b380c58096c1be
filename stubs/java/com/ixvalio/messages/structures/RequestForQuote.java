// Stand-in for the message library's RequestForQuote structure; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.StructureInterface;
import com.ixvalio.messages.fields.ClientRFQID;
import com.ixvalio.messages.fields.RFQID;
import com.ixvalio.messages.fields.RFQStatus;

import java.util.ArrayList;
import java.util.List;

public interface RequestForQuote extends StructureInterface {

    RFQID getRFQID();

    void setRFQID(RFQID value);

    ClientRFQID getClientRFQID();

    void setClientRFQID(ClientRFQID value);

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);

    RFQStatus getRFQStatus();

    void setRFQStatus(RFQStatus value);

    MarketDataEntry getProposedBid();

    void setProposedBid(MarketDataEntry value);

    MarketDataEntry getProposedOffer();

    void setProposedOffer(MarketDataEntry value);

    long getTimeOut();

    void setTimeOut(long value);

    List<Quote> getQuotes();

    void setQuotes(List<Quote> value);

    // The list then holds this one element.
    default void setQuote(final Quote elt) {
        final List<Quote> values = new ArrayList<>();
        values.add(elt);
        setQuotes(values);
    }

    default int getQuoteCount() {
        return getQuotes().size();
    }

    RequestForQuote clone();
}
