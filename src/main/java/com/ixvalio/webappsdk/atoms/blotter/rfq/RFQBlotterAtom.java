/*
 * Shows the user's active requests for quote in a refreshable grid keyed by RFQID and keeps the
 * grid current from incoming messages. On first start it sends a request for the active-RFQ
 * snapshot for the current user. The list that answers it is loaded through setData and drawn.
 * Each later RFQ report is sorted by RFQState into one of three outcomes: a merge into its row, a
 * removal from both caches, or a warning notification. Every RFQ is accepted. initGrid lays out
 * six columns, each built by its own overridable factory method: action, status, symbol, requested
 * quantity, proposed bid and proposed offer.
 */
package com.ixvalio.webappsdk.atoms.blotter.rfq;

import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.basic.PNotificationManager;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.list2.refreshable.RefreshableDataGrid;
import com.ponysdk.ui.server.list2.refreshable.RefreshableDataGridColumnDescriptor;
import com.ponysdk.ui.server.list2.renderer.cell.RefreshableLabelCellRenderer;
import com.ponysdk.ui.server.list2.renderer.header.StringHeaderCellRenderer;
import com.ponysdk.ui.server.list2.valueprovider.IdentityValueProvider;
import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.fields.RFQExecType;
import com.ixvalio.messages.fields.RFQID;
import com.ixvalio.messages.fields.RFQStatus;
import com.ixvalio.messages.fields.RequestForQuoteListRequestType;
import com.ixvalio.messages.fields.SecurityID;
import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.structures.MarketDataEntry;
import com.ixvalio.messages.structures.Quote;
import com.ixvalio.messages.structures.RFQReport;
import com.ixvalio.messages.structures.RequestForQuote;
import com.ixvalio.messages.structures.RequestForQuoteList;
import com.ixvalio.messages.structures.RequestForQuoteListRequest;
import com.ixvalio.webappsdk.atoms.blotter.AbstractBlotterAtom;
import com.ixvalio.webappsdk.atoms.blotter.rfq.renderer.ActionCellRenderer;
import com.ixvalio.webappsdk.atoms.blotter.rfq.valueprovider.ProposedPriceValueProvider;
import com.ixvalio.webappsdk.atoms.blotter.rfq.valueprovider.RequestedQuantityValueProvider;
import com.ixvalio.webappsdk.atoms.blotter.rfq.valueprovider.SecurityIDValueProvider;
import com.ixvalio.webappsdk.atoms.blotter.rfq.valueprovider.StatusValueProvider;
import com.ixvalio.webappsdk.clustering.STServiceSenderInvoker;
import com.ixvalio.webappsdk.clustering.annotation.OnRFQReport;
import com.ixvalio.webappsdk.clustering.annotation.OnRequestForQuoteList;
import com.ixvalio.webappsdk.core.shared.context.UserContext;
import com.ixvalio.webappsdk.core.shared.message.IDGenerator;
import com.ixvalio.webappsdk.core.shared.message.helper.TradingDataHelper;
import com.ixvalio.webappsdk.core.shared.model.RFQ;

/**
 * This atom displays the RFQList with an action column to Quote it and an Action column to "Quote"
 */
public class RFQBlotterAtom extends AbstractBlotterAtom<RFQID, RequestForQuote> {

    /**
     * Builds a request for RFQ_ACTIVE RFQs under a fresh ID from IDGenerator, tagged with the user
     * from UserContext. Nothing comes back from this call; the snapshot arrives later through the
     * handler annotated OnRequestForQuoteList.
     */
    @Override
    protected void onFirstStart() {
        final RequestForQuoteListRequest request = STMessageFactory.newRequestForQuoteListRequest(RequestForQuoteListRequestType.RFQ_ACTIVE(), IDGenerator.nextRFQLReqID());
        request.setUserID(UserContext.get().getUser().getUserID());
        STServiceSenderInvoker.get().sendRequestForQuoteListRequest(request);//Request of the snapshot on bridge
    }

    @OnRequestForQuoteList
    public void onRequestForQuoteList(final RequestForQuoteList requestForQuoteList) {
        // The snapshot is merged into the rows by key (getKey), so the live reports below can find
        // them later, then drawn.
        super.setData(requestForQuoteList.getRequestForQuotes());
        draw();
    }

    /**
     * Handles each live RFQ report; RFQState.from uses the exec type and status to decide whether
     * the row is merged, dropped or only reported to the user. Example: an OK report whose status
     * is not one of the four removal statuses is an ADD, so it is merged into its row and the grid
     * is redrawn.
     */
    @OnRFQReport
    public void onRFQReport(final RFQReport report) {
        switch (RFQState.from(report.getRFQExecType(), report.getRFQStatus())) {
            case ADD:
                // The RFQ already held under this RFQID is passed in, so the report is merged with
                // it and stored back under the same key.
                setData(TradingDataHelper.fromRFQReport(cache.get(report.getRFQID()), report));
                draw();
                break;
            case REMOVE:
                // Both cache and visibleCache drop the key before draw, so the RFQ leaves the
                // stored rows and the shown set alike.
                cache.remove(report.getRFQID());
                visibleCache.remove(report.getRFQID());
                draw();
                break;
            // Reached for NONE, which comes from an exec type other than OK, EXPIRED or
            // QUOTER_DISCARD; no row changes, and only the report's reason is shown as a warning.
            default:
                PNotificationManager.showWarningNotification(report.getReason());
                break;
        }
    }

    /**
     * RFQID is the row key. setData stores rows by it, and onRFQReport looks up and removes rows
     * by report.getRFQID(), so the two must agree for a report to reach the right row.
     */
    @Override
    protected RFQID getKey(final RequestForQuote v) {
        return v.getRFQID();
    }

    /**
     * No filter is applied here: every RequestForQuote given to accept is kept.
     */
    @Override
    public boolean accept(final RequestForQuote data) {
        return true;
    }

    /**
     * The three outcomes a report can have for the blotter: ADD merges it into a row, REMOVE drops
     * the row, and NONE leaves the rows unchanged.
     */
    enum RFQState {

        ADD, REMOVE, NONE;

        /**
         * The exec type is checked first, and the status is read only for OK reports. Examples: OK
         * with status 'F' gives REMOVE, OK with any status outside the four listed gives ADD,
         * EXPIRED gives REMOVE whatever the status, and an exec type not listed gives NONE.
         */
        static RFQState from(final RFQExecType execType, final RFQStatus rfqStatus) {
            if (RFQExecType.OK() == execType) {
                switch (rfqStatus.getValue()) {
                    // statuses that take the RFQ out of the blotter
                    case '9':
                    case 'F':
                    case '5':
                    case 'D':
                        return REMOVE;
                    default:
                        return ADD;
                }
            } else if (RFQExecType.EXPIRED() == execType) {
                return REMOVE;
            } else if (RFQExecType.QUOTER_DISCARD() == execType) {
                return REMOVE;
            }
            return NONE;
        }

    }

    /**
     * Gives the layout the RfqBlotterAtom style name, which stylesheets can use to target this
     * blotter.
     */
    @Override
    protected void initStyleName(final PWidget layout) {
        layout.setStyleName("RfqBlotterAtom");
    }

    /**
     * Builds all six descriptors first, then adds them to the grid in the order action, status,
     * symbol, requested quantity, proposed bid and proposed offer. This add order differs from the
     * order in which the descriptors are built.
     */
    @Override
    protected void initGrid(final RefreshableDataGrid<RFQID, RequestForQuote> dataGrid) {

        final RefreshableDataGridColumnDescriptor<RequestForQuote, RequestForQuote, ActionCellRenderer.Action> actionDescriptor = newActionColumnDescriptor();
        final RefreshableDataGridColumnDescriptor<RequestForQuote, SecurityID, PHTML> symbolDescriptor = newSymbolColumnDescriptor();
        final RefreshableDataGridColumnDescriptor<RequestForQuote, RFQStatus, PHTML> statusDescriptor = newStatusColumnDescriptor();
        final RefreshableDataGridColumnDescriptor<RequestForQuote, Price, PHTML> proposedBidDescriptor = newProposedBidColumnDescriptor();
        final RefreshableDataGridColumnDescriptor<RequestForQuote, Price, PHTML> proposedOfferDescriptor = newProposedOfferColumnDescriptor();
        final RefreshableDataGridColumnDescriptor<RequestForQuote, Quantity, PHTML> quantityDescriptor = newRequestedQuantityColumnDescriptor();

        grid.addDataGridColumnDescriptor(actionDescriptor);
        grid.addDataGridColumnDescriptor(statusDescriptor);
        grid.addDataGridColumnDescriptor(symbolDescriptor);
        grid.addDataGridColumnDescriptor(quantityDescriptor);
        grid.addDataGridColumnDescriptor(proposedBidDescriptor);
        grid.addDataGridColumnDescriptor(proposedOfferDescriptor);

    }

    /**
     * The action column passes the whole RequestForQuote to ActionCellRenderer through
     * IdentityValueProvider, so the renderer sees the full RFQ rather than one field. Each column
     * factory is protected, so a subclass can change one column while initGrid keeps the layout.
     */
    protected RefreshableDataGridColumnDescriptor<RequestForQuote, RequestForQuote, ActionCellRenderer.Action> newActionColumnDescriptor() {
        final RefreshableDataGridColumnDescriptor<RequestForQuote, RequestForQuote, ActionCellRenderer.Action> actionDescriptor = new RefreshableDataGridColumnDescriptor<RequestForQuote, RequestForQuote, ActionCellRenderer.Action>();
        actionDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Action"));
        actionDescriptor.setValueProvider(new IdentityValueProvider<RequestForQuote>());
        actionDescriptor.setCellRenderer(new ActionCellRenderer());
        return actionDescriptor;
    }

    /**
     * The symbol column uses the SecurityIDValueProvider from the rfq package, not the order one,
     * and shows its SecurityID with a RefreshableLabelCellRenderer.
     */
    protected RefreshableDataGridColumnDescriptor<RequestForQuote, SecurityID, PHTML> newSymbolColumnDescriptor() {
        final RefreshableDataGridColumnDescriptor<RequestForQuote, SecurityID, PHTML> symbolDescriptor = new RefreshableDataGridColumnDescriptor<RequestForQuote, SecurityID, PHTML>();
        symbolDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Symbol"));
        symbolDescriptor.setValueProvider(new SecurityIDValueProvider());
        symbolDescriptor.setCellRenderer(new RefreshableLabelCellRenderer());
        return symbolDescriptor;
    }

    /**
     * The status column shows the RFQStatus given by StatusValueProvider in a refreshable label.
     */
    protected RefreshableDataGridColumnDescriptor<RequestForQuote, RFQStatus, PHTML> newStatusColumnDescriptor() {
        final RefreshableDataGridColumnDescriptor<RequestForQuote, RFQStatus, PHTML> statusDescriptor = new RefreshableDataGridColumnDescriptor<RequestForQuote, RFQStatus, PHTML>();
        statusDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Status"));
        statusDescriptor.setValueProvider(new StatusValueProvider());
        statusDescriptor.setCellRenderer(new RefreshableLabelCellRenderer());
        return statusDescriptor;
    }

    /**
     * The proposed bid column reads prices for Side.BUY through ProposedPriceValueProvider. The
     * offer column below is built the same way with Side.SELL, so the two differ only in side and
     * header.
     */
    protected RefreshableDataGridColumnDescriptor<RequestForQuote, Price, PHTML> newProposedBidColumnDescriptor() {
        final RefreshableDataGridColumnDescriptor<RequestForQuote, Price, PHTML> proposedBidDescriptor = new RefreshableDataGridColumnDescriptor<RequestForQuote, Price, PHTML>();
        proposedBidDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Proposed Bid"));
        proposedBidDescriptor.setValueProvider(new ProposedPriceValueProvider(Side.BUY()));
        proposedBidDescriptor.setCellRenderer(new RefreshableLabelCellRenderer());
        return proposedBidDescriptor;
    }

    protected RefreshableDataGridColumnDescriptor<RequestForQuote, Price, PHTML> newProposedOfferColumnDescriptor() {
        final RefreshableDataGridColumnDescriptor<RequestForQuote, Price, PHTML> proposedOfferDescriptor = new RefreshableDataGridColumnDescriptor<RequestForQuote, Price, PHTML>();
        proposedOfferDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Proposed Offer"));
        proposedOfferDescriptor.setValueProvider(new ProposedPriceValueProvider(Side.SELL()));
        proposedOfferDescriptor.setCellRenderer(new RefreshableLabelCellRenderer());
        return proposedOfferDescriptor;
    }

    /**
     * The requested quantity column shows the Quantity given by RequestedQuantityValueProvider in
     * a refreshable label.
     */
    protected RefreshableDataGridColumnDescriptor<RequestForQuote, Quantity, PHTML> newRequestedQuantityColumnDescriptor() {
        final RefreshableDataGridColumnDescriptor<RequestForQuote, Quantity, PHTML> quantityDescriptor = new RefreshableDataGridColumnDescriptor<RequestForQuote, Quantity, PHTML>();
        quantityDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Requested Quantity"));
        quantityDescriptor.setValueProvider(new RequestedQuantityValueProvider());
        quantityDescriptor.setCellRenderer(new RefreshableLabelCellRenderer());
        return quantityDescriptor;
    }

    /**
     * Builds a Quote for data's RFQID from the first bid entry and the first offer entry of rfq,
     * attaches it to data and returns that same object. The quote is created with null as its
     * first argument.
     */
    private RequestForQuote fillQuote(final RequestForQuote data, final RFQ rfq) {
        final Quote quote = STMessageFactory.newQuote(null, data.getRFQID());
        // Each side is optional: an empty entry list leaves that side's price and quantity unset
        // on the quote.
        if (!rfq.getBidEntries().isEmpty()) {
            final MarketDataEntry bidEntry = rfq.getBidEntries().get(0);
            quote.setBidPrice(bidEntry.getPrice());
            quote.setBidQuantity(bidEntry.getQuantity());
            data.forceCustomField("MDEntryID", bidEntry.getMDEntryID());
        }
        if (!rfq.getOfferEntries().isEmpty()) {
            final MarketDataEntry offerEntry = rfq.getOfferEntries().get(0);
            quote.setOfferPrice(offerEntry.getPrice());
            quote.setOfferQuantity(offerEntry.getQuantity());
            // MDEntryID is written for each side that is present, so when both sides have entries
            // the offer's ID replaces the bid's and is the one kept.
            data.forceCustomField("MDEntryID", offerEntry.getMDEntryID());
        }
        // The quote is set on data itself, so the caller's RequestForQuote is changed in place as
        // well as returned.
        data.setQuote(quote);
        return data;
    }

}
