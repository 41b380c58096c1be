/*
 * Book-style depth row showing one bid level and one offer level side by side, each as a quantity
 * and a piped price inside its own clickable panel. DepthWidget feeds it through
 * DepthEntry.update. updateData rewrites only values that differ from the previous entry, and
 * updateTradability swaps the trade-* style classes using the row's own DepthTradability. A click
 * on either panel is forwarded to the widget's handler with the entry last shown on that side.
 */
package com.ixvalio.webappsdk.widgets.st.depth;

import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.structures.MarketDataEntry;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.webappsdk.core.shared.model.Way;
import com.ixvalio.webappsdk.factory.element.Element;
import com.ixvalio.webappsdk.widgets.st.pip.PipedPriceWidget;

public class DepthEntryBook extends DepthEntry {

    private final PFlowPanel panelBid;
    private final PHTML quantityBid;
    private final PipedPriceWidget priceBid;

    private final PFlowPanel panelOffer;
    private final PHTML quantityOffer;
    private final PipedPriceWidget priceOffer;


    protected DepthEntryBook(DepthWidget depthWidget, DepthTradability depthTradability) {
        super(depthWidget, depthTradability);

        panelBid = Element.newPFlowPanel();
        panelOffer = Element.newPFlowPanel();
        quantityBid = Element.newPHTML();
        quantityOffer = Element.newPHTML();
        priceBid = new PipedPriceWidget(null);
        priceOffer = new PipedPriceWidget(null);


        panelBid.addStyleName("book-bid");
        panelBid.addStyleName("book-entry");

        panelOffer.addStyleName("book-offer");
        panelOffer.addStyleName("book-entry");
        quantityBid.setStyleName("book-bid-quantity");
        priceBid.setStyleName("book-bid-price");
        priceOffer.setStyleName("book-offer-price");
        quantityOffer.setStyleName("book-offer-quantity");

        panelBid.add(quantityBid);
        panelBid.add(priceBid);

        panelOffer.add(priceOffer);
        panelOffer.add(quantityOffer);

        mainElement.add(panelBid);
        mainElement.add(panelOffer);

        // One handler serves both panels; onClick tells them apart by comparing the event source
        // with each panel by reference.
        panelBid.addDomHandler(this, PClickEvent.TYPE);
        panelOffer.addDomHandler(this, PClickEvent.TYPE);
    }

    @Override
    public void onClick(PClickEvent event) {
        final DepthWidget.DepthWidgetHandler listener = depthWidget.getDepthWidgetHandler();
        if (listener != null) {
            final Object source = event.getSource();
            if (source == panelBid) {
                // Nothing has been shown on this side, or the last update emptied it, so the click
                // is dropped.
                if (lastEntryBid != null) {
                    onClick(Way.BID, lastEntryBid, listener);
                }
            } else if (source == panelOffer) {
                if (lastEntryOffer != null) {
                    onClick(Way.OFFER, lastEntryOffer, listener);
                }
            }
        }
    }

    /**
     * Overridable hook; this version always reports a single click.
     */
    protected void onClick(Way way, MarketDataEntry entry, DepthWidget.DepthWidgetHandler listener) {
        listener.onClickEntryWay(way, entry, false);
    }

    @Override
    protected void updateData(MarketDataEntry newEntryBid, MarketDataEntry newEntryOffer, int index) {

        // Pass 0 handles the bid side and pass 1 the offer side, picking each side's new entry,
        // previous entry and widgets.
        for (int i = 0; i < 2; i++) {
            final MarketDataEntry newEntry = i == 0 ? newEntryBid : newEntryOffer;
            final MarketDataEntry lastEntry = i == 0 ? lastEntryBid : lastEntryOffer;
            final PHTML quantitySide = i == 0 ? quantityBid : quantityOffer;
            final PipedPriceWidget priceSide = i == 0 ? priceBid : priceOffer;

            // An empty side blanks its quantity and clears its price, passing the latest snapshot
            // held by the widget.
            if (newEntry == null) {
                quantitySide.setText("");
                priceSide.setPrice(depthWidget.getLastMds(), null);
            } else {
                // Comparing with the previous entry skips the widget call when the value is
                // unchanged. With no previous entry the value is always written, as on the first
                // update or right after the side was empty.
                if (lastEntry == null || !newEntry.getQuantity().equals(lastEntry.getQuantity())) {
                    quantitySide.setText(newEntry.getQuantity().niceString());
                }

                if (lastEntry == null || !newEntry.getPrice().equals(lastEntry.getPrice())) {
                    priceSide.setPrice(depthWidget.getLastMds(), newEntry.getPrice());
                }

            }
        }
    }

    @Override
    protected void updateTradability(final MarketDataEntry newEntryBid, final MarketDataEntry newEntryOffer, final MarketDataSnapshot mds) {
        // Must run before the loop, so that getCurrentStyleName reflects this snapshot while
        // getLastStyleName still reflects the value stored at the end of the previous call.
        depthTradability.computeTradability(mds);

        for (int i = 0; i < 2; i++) {
            final MarketDataEntry newEntry = i == 0 ? newEntryBid : newEntryOffer;
            final MarketDataEntry lastEntry = i == 0 ? lastEntryBid : lastEntryOffer;
            final Side side = i == 0 ? Side.BUY() : Side.SELL();
            final PFlowPanel panel = i == 0 ? panelBid : panelOffer;

            // Side was empty before. If it becomes filled while the snapshot is tradable, it drops
            // trade-off and gains its on style, such as trade-bid-on for the bid panel; otherwise
            // the panel is left untouched.
            if (lastEntry == null) {
                if (newEntry != null && depthTradability.isCurrentTradability()) {
                    // MDS tradability is true
                    panel.removeStyleName(DepthTradability.STYLE_OFF);
                    panel.addStyleName(depthTradability.getCurrentStyleName(side));
                }
            } else {
                // If the side has just emptied, the previous style is swapped for trade-off. If
                // the side stays filled, classes change only when the tradability flag flipped
                // since the last call.
                if (newEntry == null) {
                    panel.removeStyleName(depthTradability.getLastStyleName(side));
                    panel.addStyleName(DepthTradability.STYLE_OFF);
                } else  if (depthTradability.hasTradabilityChanged()) {
                    panel.removeStyleName(depthTradability.getLastStyleName(side));
                    panel.addStyleName(depthTradability.getCurrentStyleName(side));
                }
            }
        }

        // Remembers this call's tradability so that the next call removes the style added now.
        depthTradability.storeTradability();
    }

}
