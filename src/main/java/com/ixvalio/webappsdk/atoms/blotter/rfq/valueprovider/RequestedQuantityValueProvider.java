/*
 * Gives the quantity of an RFQ's proposed bid, and uses the proposed offer's quantity only when
 * there is no proposed bid.
 */
package com.ixvalio.webappsdk.atoms.blotter.rfq.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.structures.RequestForQuote;

public class RequestedQuantityValueProvider implements ValueProvider<RequestForQuote, Quantity> {

    @Override
    public Quantity getValue(RequestForQuote data) {
        // Because the bid is checked first, the bid's quantity is shown when both sides are
        // proposed.
        if (data.getProposedBid() == null) {
            return data.getProposedOffer().getQuantity();
        } else {
            return data.getProposedBid().getQuantity();
        }
    }

}
