/*
 * Computes the bid–offer spread of a market data snapshot as a price column value.
 */
package com.ixvalio.webappsdk.atoms.blotter.trade.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.structures.MarketDataSnapshot;

public class SpreadValueProvider implements ValueProvider<MarketDataSnapshot, Price> {

    @Override
    public Price getValue(MarketDataSnapshot data) {
        // Undefined while one side of the book is missing
        if (data.getBestAggregatedBid() == null || data.getBestAggregatedOffer() == null)
            return null;
        Price bid = data.getBestAggregatedBid().getPrice();
        Price offer = data.getBestAggregatedOffer().getPrice();
        // The absolute value makes the result independent of subtraction order, e.g. bid 99.5 and
        // offer 100 give |99.5 - 100| = 0.5.
        return bid.substractPrice(offer).abs();
    }

}
