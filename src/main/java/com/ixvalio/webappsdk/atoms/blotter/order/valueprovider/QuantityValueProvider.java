/*
 * Supplies the order's quantity after RHDUtil.getQuantityInBaseCurrency converts it, using the
 * order itself as context. An order with no quantity yields null and skips the conversion.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.st.common.data.utils.RHDUtil;

public class QuantityValueProvider implements ValueProvider<Order, Quantity> {

    @Override
    public Quantity getValue(final Order order) {
        Quantity quantity = order.getQuantity();
        if (quantity == null) {
            return null;
        }
        return RHDUtil.getQuantityInBaseCurrency(order, quantity);
    }

}
