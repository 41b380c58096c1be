/*
 * Formats each trade's date as month, day, hours, minutes and seconds text for a list column,
 * using the shared date formatter.
 */
package com.ixvalio.webappsdk.atoms.blotter.trade.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.structures.Trade;
import com.ixvalio.webappsdk.core.client.tools.DateFormatter;

public class TimeStampValueProvider implements ValueProvider<Trade, String> {

    @Override
    public String getValue(Trade data) {
        return DateFormatter.get().format_MM_dd_HH_mm_ss(data.getDate());
    }

}
