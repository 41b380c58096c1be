/*
 * Formats the order's good-after time as month, day, hours, minutes and seconds for a blotter
 * column. When no good-after time is set, it shows a dash instead.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.structures.AbsoluteDate;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.webappsdk.core.client.tools.DateFormatter;

public class GoodFromValueProvider implements ValueProvider<Order, String> {

    @Override
    public String getValue(final Order data) {
        final AbsoluteDate goodAfterTime = data.getGoodAfterTime();
        if (goodAfterTime != null) {
            return DateFormatter.get().format_MM_dd_HH_mm_ss(goodAfterTime.getValue());
        } else {
            return "-";
        }
    }

}
