/*
 * Returns the order's whole security definition object as the column value, leaving the choice of
 * the displayed field to the column's renderer.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.messages.structures.SecurityDefinition;

public class SecurityIDValueProvider implements ValueProvider<Order, SecurityDefinition> {

    @Override
    public SecurityDefinition getValue(final Order order) {
        return order.getSecurityDefinition();
    }

}
