/*
 * A navigation place that carries a request for quote. ActionCellRenderer fires it when the accept
 * icon is clicked on a row whose quote count is not zero.
 */
package com.ixvalio.webappsdk.atoms.blotter.rfq.place;

import com.ponysdk.core.place.Place;
import com.ixvalio.messages.structures.RequestForQuote;

public class AcceptQuotePlace implements Place {

    private final RequestForQuote requestForQuote;

    public AcceptQuotePlace(final RequestForQuote requestForQuote) {
        this.requestForQuote = requestForQuote;
    }

    public RequestForQuote getRequestForQuote() {
        return requestForQuote;
    }

}
