/*
 * Exposes the order's status object unchanged as a blotter column value, leaving its formatting to
 * whatever renders the column.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.fields.OrdStatus;
import com.ixvalio.messages.structures.Order;

public class OrdStatusValueProvider implements ValueProvider<Order, OrdStatus> {

    @Override
    public OrdStatus getValue(final Order data) {
        return data.getOrdStatus();
    }

}
