/*
 * Supplies the order's cumulated, filled quantity converted by RHDUtil.getQuantityInBaseCurrency
 * for a blotter column.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.fields.OrdType;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.st.common.data.utils.RHDUtil;

public class FillQuantityValueProvider implements ValueProvider<Order, Quantity> {

    @Override
    public Quantity getValue(final Order order) {

        // Call orders always yield null, whatever their cumulated quantity.
        if (OrdType.Call().equals(order.getOrdType())) {
            return null;
        } else {
            final Quantity quantity = order.getCumulatedQuantity();

            if (quantity == null) {
                return null;
            } else {
                order.setSecurityDefinition(order.getSecurityDefinition());
                // The conversion receives the whole order as context, not only the quantity.
                return RHDUtil.getQuantityInBaseCurrency(order, quantity);
            }
        }
    }

}
