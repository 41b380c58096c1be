/*
 * Supplies each trade row's quantity as the value of a list column, returning null when the trade
 * carries no quantity.
 */
package com.ixvalio.webappsdk.atoms.blotter.trade.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.structures.Trade;

public class QuantityValueProvider implements ValueProvider<Trade, Quantity> {

    @Override
    public Quantity getValue(Trade data) {
        if (data.getQuantity() == null)
            return null;
        return data.getQuantity();
    }

}
