/*
 * Returns the order's price as the column value, so a null price comes back as null, like any
 * other value.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.structures.Order;

public class PriceValueProvider implements ValueProvider<Order, Price> {

    @Override
    public Price getValue(final Order data) {
        if (data.getPrice() == null) return null;
        return data.getPrice();
    }

}
