/*
 * Supplies the order's minimum quantity converted by RHDUtil.getQuantityInBaseCurrency, which
 * receives the whole order as context. A missing minimum yields null without calling the
 * conversion.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.st.common.data.utils.RHDUtil;

public class MinQuantityValueProvider implements ValueProvider<Order, Quantity> {

    @Override
    public Quantity getValue(final Order order) {
        final Quantity quantity = order.getMinimumQuantity();

        if (quantity == null) {
            return null;
        } else {
            return RHDUtil.getQuantityInBaseCurrency(order, quantity);
        }
    }

}
