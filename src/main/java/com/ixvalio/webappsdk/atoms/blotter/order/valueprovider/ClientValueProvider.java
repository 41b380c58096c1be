/*
 * Supplies a blotter column with the order's client user ID as a string, or null when the order
 * has no client.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.Order;

public class ClientValueProvider implements ValueProvider<Order, String> {

    @Override
    public String getValue(final Order data) {
        final UserID client = data.getClient();
        return client != null ? client.getValue() : null;
    }

}
