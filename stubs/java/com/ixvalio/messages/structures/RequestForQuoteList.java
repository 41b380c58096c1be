// Stand-in for the message library's RequestForQuoteList message; StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;

import java.util.List;

public interface RequestForQuoteList extends Message {

    List<RequestForQuote> getRequestForQuotes();

    void setRequestForQuotes(List<RequestForQuote> value);
}
