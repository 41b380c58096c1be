/*
 * Base for one row of the depth list, built on a list item element, that remembers the bid and
 * offer market data entries it last showed. Subclasses fill the row through updateData and restyle
 * it through updateTradability. update runs both and only then records the new entries, so both
 * hooks still see the previous pair in lastEntryBid and lastEntryOffer when they compare.
 */
package com.ixvalio.webappsdk.widgets.st.depth;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ixvalio.messages.structures.MarketDataEntry;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.webappsdk.factory.element.Element;

public abstract class DepthEntry implements IsPWidget, PClickHandler {

    protected final PElement mainElement;

    protected final DepthWidget depthWidget;
    protected final DepthTradability depthTradability;
    /**
     * Null before the first update and whenever the last update had no entry on that side; click
     * handlers ignore a side while it is null.
     */
    protected MarketDataEntry lastEntryBid;
    protected MarketDataEntry lastEntryOffer;

    protected DepthEntry(DepthWidget depthWidget, DepthTradability depthTradability) {
        mainElement = Element.newLi();
        this.depthWidget = depthWidget;
        this.depthTradability = depthTradability;
    }

    @Override
    public PWidget asWidget() {
        return mainElement;
    }

    protected abstract void updateData(MarketDataEntry entryBid, MarketDataEntry entryOffer, int index);

    protected abstract void updateTradability(MarketDataEntry entryBid, MarketDataEntry entryOffer, MarketDataSnapshot mds);

    public void update(MarketDataEntry entryBid, MarketDataEntry entryOffer, MarketDataSnapshot mds, int index) {
        updateData(entryBid, entryOffer, index);
        updateTradability(entryBid, entryOffer, mds);
        lastEntryBid = entryBid;
        lastEntryOffer = entryOffer;
    }
}
