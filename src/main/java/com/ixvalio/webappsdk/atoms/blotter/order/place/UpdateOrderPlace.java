/*
 * Wraps one order as a navigation place, which the blotter's Edit action fires to name the order
 * to update.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.place;

import com.ponysdk.core.place.Place;
import com.ixvalio.messages.structures.Order;

public class UpdateOrderPlace implements Place {

    private final Order order;

    public UpdateOrderPlace(final Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }

}
