/*
 * Depth panel showing a market data snapshot as a list of rows, which are book rows or VWAP rows
 * according to the depth type. update stores the snapshot and, when the snapshot carries a
 * different depth type, drops all rows so they are rebuilt of the new kind. refreshDepth then
 * pairs the n-th bid and n-th offer entry with the n-th row. Rows refresh only while the list is
 * expanded, or once with empty data when that state or the row count changes. The widget also
 * keeps the sorted VWAP quantity list that VWAP rows display and edit.
 */
package com.ixvalio.webappsdk.widgets.st.depth;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PWidget;
import com.ixvalio.messages.fields.DepthType;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.structures.MarketDataEntry;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.st.common.data.ScaledDecimal;
import com.ixvalio.webappsdk.core.shared.model.Way;
import com.ixvalio.webappsdk.factory.element.Element;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DepthWidget implements IsPWidget {

    public final static int DEFAULT_DEPTH_SIZE_VISIBLE = 6;

    /**
     * Base for the default VWAP quantities, which are ten, twenty and fifty times this amount.
     */
    private static final Quantity DEFAULT_ROUND_AMOUNT = Quantity.createQuantity("100000");

    private final PFlowPanel mainPanel;
    private final PElement depthEntriesUl;
    /**
     * Kept in the same order as the children of depthEntriesUl; refreshDepth relies on index i
     * meaning the same row in both.
     */
    private final List<DepthEntry> depthEntries;

    private DepthWidgetHandler depthWidgetHandler;

    // parameters
    private boolean depthExpanded;
    private int depthSizeVisible;
    protected DepthType depthType;


    /**
     * Null until first read; assigned here only through setLastVwapQuantities, so it stays sorted.
     */
    protected List<Quantity> lastVwapQuantities;
    /**
     * Snapshot last passed to update. It is reused when expanding or resizing and read by rows
     * when they set prices.
     */
    protected MarketDataSnapshot lastMds;

    public DepthWidget() {
        mainPanel = Element.newPFlowPanel();

        depthEntriesUl = Element.newUl();
        mainPanel.addStyleName("depth-widget");

        depthEntries = new ArrayList<DepthEntry>();

        depthExpanded = false;
        depthType = DepthType.BOOK();

        depthEntriesUl.addStyleName("ul-entry");
        mainPanel.add(depthEntriesUl);
        final PFlowPanel clearPanel = new PFlowPanel();
        clearPanel.addStyleName("clear");
        mainPanel.add(clearPanel);

        depthEntriesUl.setVisible(depthExpanded);

        // Runs last because it clears and refreshes the rows, which needs depthEntries, the depth
        // type and the expanded flag already set. While collapsed, this builds six empty book
        // rows.
        setDepthSizeVisible(DEFAULT_DEPTH_SIZE_VISIBLE);

    }

    @Override
    public PWidget asWidget() {
        return mainPanel;
    }


    /**
     * Each row gets its own DepthTradability, so tradability history is kept per row.
     */
    protected DepthEntry createDepthEntry() {
        if (depthType == DepthType.VWAP()) {
            return new DepthEntryVwap(this, new DepthTradability());
        } else {
            return new DepthEntryBook(this, new DepthTradability());
        }
    }

    public void reset() {
        update((MarketDataSnapshot) null);
    }

    public void update(MarketDataSnapshot mds) {
        final DepthType depthTypeMds = mds != null ? mds.getDepthType() : null ;
        if (depthTypeMds != null && depthType != depthTypeMds) {
            // Automatically change depth type
            setDepthType(depthTypeMds);
        }
        // Stored before refreshing because rows read getLastMds when setting prices.
        lastMds = mds;
        refreshDepth(mds, false);
    }

    protected Quantity getRoundAmount() {
        return DEFAULT_ROUND_AMOUNT;
    }


    /**
     * Accepts a quantity only while there are fewer quantities than visible rows. The list, seeded
     * with the defaults if rows never needed it, is re-sorted after adding.
     */
    protected boolean addVwapQuantities(Quantity quantityToAdd) {
        // Calling getVwapQuantities(false) first seeds lastVwapQuantities, so it is non-null on
        // the next line.
        if (depthSizeVisible > getVwapQuantities(false).size()) {
            lastVwapQuantities.add(quantityToAdd);
            setLastVwapQuantities(lastVwapQuantities);
            return true;
        }
        return false;
    }

    /**
     * Keeps at least one quantity, and removes only one that is in the list. The list is re-sorted
     * after removal.
     */
    protected boolean removeVwapQuantities(Quantity quantityToAdd) {
        // remove drops the first equal element. When it finds none, nothing is re-sorted and false
        // is returned.
        if (getVwapQuantities(false).size() > 1 && lastVwapQuantities.remove(quantityToAdd)) {
            setLastVwapQuantities(lastVwapQuantities);
            return true;
        }
        return false;
    }

    protected void setLastVwapQuantities(List<Quantity> lastVwapQuantities) {
        // Sorts the list in place and keeps that same list, so callers holding it see the sorted
        // order.
        Collections.sort(lastVwapQuantities);
        this.lastVwapQuantities = lastVwapQuantities;
     }

    public List<Quantity> getVwapQuantities(boolean useDepth) {
        List<Quantity> vwapQuantities;
        // useDepth rebuilds the list from the quantities the VWAP rows currently display and makes
        // it the stored list; for book depth, this stores an empty list.
        if (useDepth) {
            vwapQuantities = new ArrayList<Quantity>();
            if (depthType == DepthType.VWAP()) {
                for (DepthEntry depthEntry : depthEntries) {
                    final DepthEntryVwap depthEntryVwap = (DepthEntryVwap) depthEntry;
                    final Quantity quantityDisplayed = depthEntryVwap.getQuantityDisplayed();
                    if (quantityDisplayed != null) {
                        vwapQuantities.add(quantityDisplayed);
                    }
                }
            }
            setLastVwapQuantities(vwapQuantities);
        } else {
            // Initialize
            if (lastVwapQuantities == null) {
                vwapQuantities = new ArrayList<Quantity>();
                final Quantity roundAmount = getRoundAmount();
                // With the default round amount of 100000, the seed list is 1000000, 2000000 and
                // 5000000.
                vwapQuantities.add(roundAmount.multiplyQuantity(ScaledDecimal.createScaledDecimal(10l, ScaledDecimal.Unit.UNIT)));
                vwapQuantities.add(roundAmount.multiplyQuantity(ScaledDecimal.createScaledDecimal(20l, ScaledDecimal.Unit.UNIT)));
                vwapQuantities.add(roundAmount.multiplyQuantity(ScaledDecimal.createScaledDecimal(50l, ScaledDecimal.Unit.UNIT)));
                setLastVwapQuantities(vwapQuantities);
            } else {
                vwapQuantities = lastVwapQuantities;
            }
        }
        return vwapQuantities;
    }

    private void refreshDepth(MarketDataSnapshot mds, boolean stateHasChanged) {
        final boolean cleanDepth;
        // When expanded, the snapshot is always loaded. When collapsed, nothing happens unless the
        // expanded state or row count just changed; then rows get empty data, so their values are
        // cleared and filled sides turn trade-off.
        if (depthExpanded) {
            cleanDepth = false;
        } else {
            if (stateHasChanged) {
                cleanDepth = true;
            } else {
                // Do nothing
                return;
            }
        }

        final List<MarketDataEntry> entriesBid, entriesOffer;
        if (cleanDepth || mds == null) {
            entriesBid = Collections.emptyList();
            entriesOffer = Collections.emptyList();
        } else {
            entriesBid = mds.getBidEntries();
            entriesOffer = mds.getOfferEntries();
        }

        final Iterator<MarketDataEntry> itEntryBid = entriesBid.iterator();
        final Iterator<MarketDataEntry> itEntryOffer = entriesOffer.iterator();


        // index always equals i; VWAP rows use it to pick their configured quantity.
        int index = 0;
        // remove the entries if there are too much displayed
        if (depthEntries.size() > depthSizeVisible) {
            for (int i = depthSizeVisible; i < depthEntries.size(); i++) {
                depthEntries.remove(i);
                depthEntriesUl.remove(i);
            }
        }

        for (int i = 0; i < depthSizeVisible; i++) {

            DepthEntry depthEntry;
            // Appends a new row whenever the list holds fewer than depthSizeVisible rows, so after
            // clearDepth rows are recreated one per pass and get(i) below finds row i.
            if (depthEntries.size() >= i && depthEntries.size() < depthSizeVisible) {
                depthEntry = createDepthEntry();
                depthEntries.add(depthEntry);
                depthEntriesUl.add(depthEntry);
            }
            depthEntry = depthEntries.get(i);

            // Both iterators advance together, so the shorter side yields null for the remaining
            // rows. For example, with three bids, five offers and six rows, rows 3 and 4 get an
            // offer only and row 5 is empty.
            final MarketDataEntry entryBid = itEntryBid.hasNext() ? itEntryBid.next() : null;
            final MarketDataEntry entryOffer = itEntryOffer.hasNext() ? itEntryOffer.next() : null;

            depthEntry.update(entryBid, entryOffer, mds, index++);
        }

    }

    public boolean isDepthExpanded() {
        return depthExpanded;
    }

    public void setDepthExpanded(boolean expanded) {
        if (depthExpanded == expanded) {
            return; // nothing to be done
        }
        this.depthExpanded = expanded;
        // The refresh runs before the visibility change, so on collapse the rows are emptied
        // before the list is hidden.
        refreshDepth(lastMds, true);
        this.depthEntriesUl.setVisible(depthExpanded);
    }

    protected DepthType getDepthType() {
        return depthType;
    }

    public void setDepthType(DepthType depthType) {
        this.depthType = depthType;
        // Rows are rebuilt of the new kind by the next refreshDepth; when called from update, this
        // happens immediately.
        clearDepth();
    }

    private void clearDepth() {
        depthEntries.clear();
        depthEntriesUl.clear();
    }

    public int getDepthSizeVisible() {
        return depthSizeVisible;
    }

    public void setDepthSizeVisible(int newDepthSizeVisible) {
        this.depthSizeVisible = newDepthSizeVisible;
        // Existing rows are discarded and recreated at the new size; while collapsed, they are
        // created with empty data.
        clearDepth();
        refreshDepth(lastMds, true);
    }

    public void setDepthWidgetHandler(DepthWidgetHandler depthWidgetHandler) {
        this.depthWidgetHandler = depthWidgetHandler;
    }

    public DepthWidgetHandler getDepthWidgetHandler() {
        return depthWidgetHandler;
    }

    protected MarketDataSnapshot getLastMds() {
        return lastMds;
    }

    /**
     * Callbacks raised by rows; each caller checks for a null handler first.
     */
    public interface DepthWidgetHandler {

        public void onClickEntryWay(Way way, MarketDataEntry entry, boolean doubleClick);

        // VWAP specific
        public void onChangeVwapQuantity(Quantity quantity);

        public void onAddVwapQuantity(Quantity quantity);

        public void onRemoveVwapQuantity(Quantity quantity);
    }


}
