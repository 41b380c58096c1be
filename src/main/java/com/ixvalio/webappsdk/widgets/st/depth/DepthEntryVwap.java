/*
 * VWAP-style depth row: a bid price and an offer price placed around one quantity input box. When
 * the snapshot gives entries, the box shows their quantity. When neither side has an entry, the
 * row shows the widget's configured VWAP quantity for its position and is styled forbidden. Edits
 * in the box go to DepthWidget, which may accept or refuse additions and removals before the
 * handler hears of them. Clicks on either price report that side's last entry.
 */
package com.ixvalio.webappsdk.widgets.st.depth;

import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.structures.MarketDataEntry;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.webappsdk.core.shared.model.Way;
import com.ixvalio.webappsdk.factory.element.Element;
import com.ixvalio.webappsdk.widgets.st.pip.PipedPriceWidget;
import com.ixvalio.webappsdk.widgets.st.quantity.QuantityInputBox;

import java.util.List;

public class DepthEntryVwap extends DepthEntry implements QuantityInputBox.QuantityInputBoxHandler {

    private final PFlowPanel panel;

    private final QuantityInputBox quantity;

    private final PipedPriceWidget priceBid;
    private final PipedPriceWidget priceOffer;


    protected DepthEntryVwap(DepthWidget depthWidget, DepthTradability depthTradability) {
        super(depthWidget, depthTradability);

        panel = Element.newPFlowPanel();
        quantity = new QuantityInputBox();
        priceBid = new PipedPriceWidget(null);
        priceOffer = new PipedPriceWidget(null);


        panel.addStyleName("vwap-entry");

        quantity.asWidget().addStyleName("vwap-quantity");
        priceBid.setStyleName("vwap-bid-price");
        priceOffer.setStyleName("vwap-offer-price");

        panel.add(priceBid);
        panel.add(quantity);
        panel.add(priceOffer);

        mainElement.add(panel);

        // Only the price widgets are clickable; the quantity box reports through the
        // QuantityInputBoxHandler callbacks registered below.
        priceBid.addDomHandler(this, PClickEvent.TYPE);
        priceOffer.addDomHandler(this, PClickEvent.TYPE);
        quantity.setQuantityInputBoxChange(this);
    }


    @Override
    public void onClick(PClickEvent event) {
        final DepthWidget.DepthWidgetHandler listener = depthWidget.getDepthWidgetHandler();
        if (listener != null) {
            final Object source = event.getSource();
            if (source == priceBid) {
                if (lastEntryBid != null) {
                    onClick(Way.BID, lastEntryBid, listener);
                }
            } else if (source == priceOffer) {
                if (lastEntryOffer != null) {
                    onClick(Way.OFFER, lastEntryOffer, listener);
                }
            }
        }
    }

    protected void onClick(Way way, MarketDataEntry entry, DepthWidget.DepthWidgetHandler listener) {
        listener.onClickEntryWay(way, entry, false);
    }


    /**
     * Forwarded to the handler without any check against the widget's quantity list.
     */
    @Override
    public void onQuantityChanged(Quantity quantityChanged) {
        final DepthWidget.DepthWidgetHandler listener = depthWidget.getDepthWidgetHandler();
        if (listener != null) {
            listener.onChangeVwapQuantity(quantityChanged);
        }
    }

    /**
     * The handler hears of an addition only when DepthWidget accepted it, which it does while it
     * holds fewer quantities than there are visible rows.
     */
    @Override
    public void onQuantityAdded(Quantity quantityAdded) {
        final boolean modificationPerformed = depthWidget.addVwapQuantities(quantityAdded);
        if (modificationPerformed) {
            final DepthWidget.DepthWidgetHandler listener = depthWidget.getDepthWidgetHandler();
            if (listener != null) {
                listener.onAddVwapQuantity(quantityAdded);
            }
        }
    }

    /**
     * A removal is reported only if the quantity was in the list and more than one quantity was
     * held.
     */
    @Override
    public void onQuantityRemoved(Quantity quantityRemoved) {
        final boolean modificationPerformed = depthWidget.removeVwapQuantities(quantityRemoved);
        if (modificationPerformed) {
            final DepthWidget.DepthWidgetHandler listener = depthWidget.getDepthWidgetHandler();
            if (listener != null) {
                listener.onRemoveVwapQuantity(quantityRemoved);
            }
        }
    }

    /**
     * DepthWidget.getVwapQuantities(true) reads this from every row and skips null values.
     */
    public Quantity getQuantityDisplayed() {
        return quantity.getQuantity();
    }

    @Override
    protected void updateData(MarketDataEntry newEntryBid, MarketDataEntry newEntryOffer, int index) {

        // Specific quantity treatment
        boolean forbiddenQuantity = false;
        // Market data entries are null -> use specific quantities
        if (newEntryBid == null && newEntryOffer == null) {
            // Row position selects the configured quantity. For example, with the default list of
            // three and six visible rows, rows 0 to 2 show a quantity and rows 3 to 5 hide the
            // box.
            final List<Quantity> vwapQuantities = depthWidget.getVwapQuantities(false);
            if (index < vwapQuantities.size()) {
                final Quantity vwapQuantity = vwapQuantities.get(index);
                quantity.setQuantity(vwapQuantity);
                quantity.setVisible(true);
                // Marks the row as showing a configured quantity rather than one taken from market
                // data; it drives both the forbidden style and the price handling below.
                forbiddenQuantity = true;
            } else {
                quantity.setQuantity(null);
                quantity.setVisible(false);
            }
        // Market data entries are not null -> use them
        } else if (newEntryBid == null) {
            // With one side missing, the box takes the other side's quantity.
            quantity.setQuantity(newEntryOffer.getQuantity());
            quantity.setVisible(true);
        } else if (newEntryOffer == null) {
            quantity.setQuantity(newEntryBid.getQuantity());
            quantity.setVisible(true);
        } else {
            // With both sides present, a single quantity is shown only when the two agree.
            if (newEntryBid.getQuantity().equals(newEntryOffer.getQuantity())) {
                quantity.setQuantity(newEntryBid.getQuantity());
                quantity.setVisible(true);
            } else {
                // bid quantity != offer quantity = no VWAP -> we hide the quantity
                quantity.setQuantity(null);
                quantity.setVisible(false);
            }
        }

        if (forbiddenQuantity) {
            quantity.asWidget().addStyleName("forbidden");
        } else {
            quantity.asWidget().removeStyleName("forbidden");
        }

        // Manage prices
        for (int i = 0; i < 2; i++) {
            // Pass 0 is the bid price and pass 1 the offer price. otherEntry is the opposite
            // side's new entry, used to tell a fully empty row from a one-sided one.
            final MarketDataEntry newEntry = i == 0 ? newEntryBid : newEntryOffer;
            final MarketDataEntry otherEntry = i == 0 ? newEntryOffer : newEntryBid;
            final MarketDataEntry lastEntry = i == 0 ? lastEntryBid : lastEntryOffer;
            final PipedPriceWidget priceSide = i == 0 ? priceBid : priceOffer;

            // When both sides are empty, the price is cleared whatever forbiddenQuantity says.
            // When only this side is empty, nothing is written, so the price widget keeps its
            // earlier value and updateTradability marks it trade-off instead.
            if (newEntry == null) {
                // null price
                if (otherEntry == null && !forbiddenQuantity) {
                    priceSide.setPrice(depthWidget.getLastMds(), null);

                // Forbidden quantity for this side
                } else if (forbiddenQuantity) {
                    priceSide.setPrice(depthWidget.getLastMds(), null);

                }
            } else if (lastEntry == null || !newEntry.getPrice().equals(lastEntry.getPrice())) {
                // Not null price
                priceSide.setPrice(depthWidget.getLastMds(), newEntry.getPrice());
            }
        }

    }

    @Override
    protected void updateTradability(final MarketDataEntry entryBid, final MarketDataEntry entryOffer, final MarketDataSnapshot mds) {
        // Computed first so current and last styles can differ within this call; stored again at
        // the end.
        depthTradability.computeTradability(mds);


        for (int i = 0; i < 2; i++) {
            final MarketDataEntry newEntry = i == 0 ? entryBid : entryOffer;
            final MarketDataEntry lastEntry = i == 0 ? lastEntryBid : lastEntryOffer;
            final Side side = i == 0 ? Side.BUY() : Side.SELL();
            final PWidget price = i == 0 ? priceBid : priceOffer;

            // Classes are reset on every call. The class added last time is removed (trade-off if
            // the side was empty, otherwise the last style for that side) and the class for the
            // new state is added, so an empty side always ends with trade-off.
            if (lastEntry == null) {
                price.removeStyleName(DepthTradability.STYLE_OFF);
            } else {
                price.removeStyleName(depthTradability.getLastStyleName(side));
            }

            if (newEntry == null) {
                price.addStyleName(DepthTradability.STYLE_OFF);
            } else {
                price.addStyleName(depthTradability.getCurrentStyleName(side));
            }
        }

        depthTradability.storeTradability();
    }

}
