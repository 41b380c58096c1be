/*
 * Supplies each trade row's price as the value of a list column, returning null when the trade
 * carries no price.
 */
package com.ixvalio.webappsdk.atoms.blotter.trade.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.structures.Trade;

public class PriceValueProvider implements ValueProvider<Trade, Price> {

    @Override
    public Price getValue(Trade data) {
        if (data.getPrice() == null) {
            return null;
        }
        return data.getPrice();
    }

}
