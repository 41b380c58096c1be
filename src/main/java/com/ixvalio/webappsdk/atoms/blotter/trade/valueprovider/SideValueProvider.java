/*
 * Decides which side of a trade the logged-in user took, for a trade list column.
 */
package com.ixvalio.webappsdk.atoms.blotter.trade.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.structures.Trade;
import com.ixvalio.webappsdk.core.shared.context.UserContext;

public class SideValueProvider implements ValueProvider<Trade, Side> {

    @Override
    public Side getValue(Trade data) {
        // BUY only when a buyer order exists and its owner's user ID matches the session user's; a
        // trade without a buyer order, or bought by someone else, reads as SELL.
        if (data.getBuyerOrder() != null && data.getBuyerOrder().getOwner().getUserID().equals(UserContext.get().getUser().getUserID())) {
            return Side.BUY();
        } else
            return Side.SELL();
    }

}
