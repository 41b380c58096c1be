/*
 * Formats the order's timestamp with the shared DateFormatter instance in month, day, hours,
 * minutes and seconds form for a blotter column.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.webappsdk.core.client.tools.DateFormatter;

public class TimeStampValueProvider implements ValueProvider<Order, String> {

    @Override
    public String getValue(final Order data) {
        return DateFormatter.get().format_MM_dd_HH_mm_ss(data.getTimeStamp());
    }

}
