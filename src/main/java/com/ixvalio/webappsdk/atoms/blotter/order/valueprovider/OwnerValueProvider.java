/*
 * Supplies the owning user's ID string for an order; the order must have an owner with a user ID.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.structures.Order;

public class OwnerValueProvider implements ValueProvider<Order, String> {

    @Override
    public String getValue(final Order data) {
        return data.getOwner().getUserID().getValue();
    }

}
