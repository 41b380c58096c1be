/*
 * Takes the side shown for an order from RHDUtil.getSide, which is given the whole order rather
 * than a single field.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.st.common.data.utils.RHDUtil;

public class SideValueProvider implements ValueProvider<Order, Side> {

    @Override
    public Side getValue(final Order order) {
        return RHDUtil.getSide(order);
    }

}
