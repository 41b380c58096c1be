/*
 * Supplies the price shown for an RFQ row, taken from its first quote only. It returns the bid
 * price when the configured side is Side.BUY(), compared by reference, and the offer price for any
 * other side.
 */
package com.ixvalio.webappsdk.atoms.blotter.rfq.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.structures.RequestForQuote;

public class ProposedPriceValueProvider implements ValueProvider<RequestForQuote, Price> {

    private final Side side;

    public ProposedPriceValueProvider(Side side) {
        this.side = side;
    }

    @Override
    public Price getValue(RequestForQuote data) {
        // An RFQ with no quotes yields null instead of a price.
        if (data.getQuotes().isEmpty()) {
            return null;
        } else {
            if (side == Side.BUY()) {
                return data.getQuotes().get(0).getBidPrice();
            } else {
                return data.getQuotes().get(0).getOfferPrice();
            }
        }
    }

}
