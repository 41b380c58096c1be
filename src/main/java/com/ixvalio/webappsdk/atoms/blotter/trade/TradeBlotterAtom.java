/*
 * Shows the current user's trades in a refreshable grid with five columns. On first start it sends
 * a trade list request for trades where the user owns the buyer order or the seller order. Trade
 * lists handed to onTradeList are loaded whole. Execution reports with a fill status are turned
 * into single trades by fromER. Each trade is keyed by its TradeID and accepted, and each incoming
 * message ends with a redraw.
 */
package com.ixvalio.webappsdk.atoms.blotter.trade;

import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.list2.refreshable.RefreshableDataGrid;
import com.ponysdk.ui.server.list2.refreshable.RefreshableDataGridColumnDescriptor;
import com.ponysdk.ui.server.list2.renderer.cell.RefreshableLabelCellRenderer;
import com.ponysdk.ui.server.list2.renderer.header.StringHeaderCellRenderer;
import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.fields.Query;
import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.fields.TradeID;
import com.ixvalio.messages.fields.TradeListRequestType;
import com.ixvalio.messages.structures.ExecutionReport;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.messages.structures.Trade;
import com.ixvalio.messages.structures.TradeList;
import com.ixvalio.messages.structures.TradeListRequest;
import com.ixvalio.webappsdk.atoms.blotter.AbstractBlotterAtom;
import com.ixvalio.webappsdk.atoms.blotter.trade.valueprovider.PriceValueProvider;
import com.ixvalio.webappsdk.atoms.blotter.trade.valueprovider.QuantityValueProvider;
import com.ixvalio.webappsdk.atoms.blotter.trade.valueprovider.SecurityDefinitionValueProvider;
import com.ixvalio.webappsdk.atoms.blotter.trade.valueprovider.SideValueProvider;
import com.ixvalio.webappsdk.atoms.blotter.trade.valueprovider.TimeStampValueProvider;
import com.ixvalio.webappsdk.atoms.datagrid.renderer.PriceCellRenderer;
import com.ixvalio.webappsdk.atoms.datagrid.renderer.QuantityCellRenderer;
import com.ixvalio.webappsdk.atoms.datagrid.renderer.SecurityDefinitionCellRenderer;
import com.ixvalio.webappsdk.clustering.STServiceSenderInvoker;
import com.ixvalio.webappsdk.clustering.annotation.OnExecutionReport;
import com.ixvalio.webappsdk.clustering.annotation.OnTradeList;
import com.ixvalio.webappsdk.core.shared.context.UserContext;
import com.ixvalio.webappsdk.core.shared.message.IDGenerator;
import com.ixvalio.webappsdk.core.shared.message.helper.TradingDataHelper;

public class TradeBlotterAtom extends AbstractBlotterAtom<TradeID, Trade> {

    @Override
    protected void onFirstStart() {
        super.onFirstStart();
        initCache();
    }

    protected void initCache() {
        final TradeListRequest tradeListRequest = STMessageFactory.newTradeListRequest(TradeListRequestType.TRD_BY_QUERY(),
                IDGenerator.nextTLReqID());
        // The query matches a trade when either its buyer order or its seller order is owned by
        // the user from UserContext. For a user ID u, the text reads: find Trade t where
        // (t.buyerOrder.owner.userID =='u' or t.sellerOrder.owner.userID =='u');
        tradeListRequest.setQuery(Query.createQuery("find Trade t where (t.buyerOrder.owner.userID =='"
                + UserContext.get().getUser().getUserID()
                + "' or t.sellerOrder.owner.userID =='"
                + UserContext.get().getUser().getUserID() + "');"));
        // This method only sends the request and does not wait for or read a reply. Trades enter
        // the grid when a TradeList arrives at onTradeList.
        STServiceSenderInvoker.get().sendTradeListRequest(tradeListRequest);
    }

    @Override
    protected void initStyleName(PWidget layout) {
        layout.setStyleName("TradeBlotterAtom");
    }

    @Override
    protected void initGrid(RefreshableDataGrid<TradeID, Trade> dataGrid) {
        // Each column descriptor pairs a header label, a value provider that pulls one field out
        // of a Trade, and a cell renderer. The factory methods are protected, so a subclass can
        // replace a single column.
        RefreshableDataGridColumnDescriptor<Trade, SecurityDefinition, PHTML> symbolDescriptor = newSymbolColumnDescriptor();
        RefreshableDataGridColumnDescriptor<Trade, Side, PHTML> sideDescriptor = newSideColumnDescriptor();
        RefreshableDataGridColumnDescriptor<Trade, Price, PHTML> priceDescriptor = newPriceColumnDescriptor();
        RefreshableDataGridColumnDescriptor<Trade, Quantity, PHTML> quantityDescriptor = newQuantityColumnDescriptor();
        RefreshableDataGridColumnDescriptor<Trade, String, PHTML> timestampDescriptor = newTimestampColumnDescriptor();

        dataGrid.addDataGridColumnDescriptor(symbolDescriptor);
        dataGrid.addDataGridColumnDescriptor(sideDescriptor);
        dataGrid.addDataGridColumnDescriptor(priceDescriptor);
        dataGrid.addDataGridColumnDescriptor(quantityDescriptor);
        dataGrid.addDataGridColumnDescriptor(timestampDescriptor);
    }

    protected RefreshableDataGridColumnDescriptor<Trade, String, PHTML> newTimestampColumnDescriptor() {
        // The timestamp value is a String and is shown through the generic label renderer, not
        // through a dedicated renderer like the price and quantity columns.
        RefreshableDataGridColumnDescriptor<Trade, String, PHTML> timestampDescriptor = new RefreshableDataGridColumnDescriptor<>();
        timestampDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("TimeStamp"));
        timestampDescriptor.setValueProvider(new TimeStampValueProvider());
        timestampDescriptor.setCellRenderer(new RefreshableLabelCellRenderer<>());
        return timestampDescriptor;
    }

    protected RefreshableDataGridColumnDescriptor<Trade, Quantity, PHTML> newQuantityColumnDescriptor() {
        RefreshableDataGridColumnDescriptor<Trade, Quantity, PHTML> quantityDescriptor = new RefreshableDataGridColumnDescriptor<>();
        quantityDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Quantity"));
        quantityDescriptor.setValueProvider(new QuantityValueProvider());
        quantityDescriptor.setCellRenderer(new QuantityCellRenderer());
        return quantityDescriptor;
    }

    protected RefreshableDataGridColumnDescriptor<Trade, Price, PHTML> newPriceColumnDescriptor() {
        RefreshableDataGridColumnDescriptor<Trade, Price, PHTML> priceDescriptor = new RefreshableDataGridColumnDescriptor<>();
        priceDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Price"));
        priceDescriptor.setValueProvider(new PriceValueProvider());
        priceDescriptor.setCellRenderer(new PriceCellRenderer());
        return priceDescriptor;
    }

    protected RefreshableDataGridColumnDescriptor<Trade, Side, PHTML> newSideColumnDescriptor() {
        RefreshableDataGridColumnDescriptor<Trade, Side, PHTML> sideDescriptor = new RefreshableDataGridColumnDescriptor<>();
        sideDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Side"));
        sideDescriptor.setValueProvider(new SideValueProvider());
        sideDescriptor.setCellRenderer(new RefreshableLabelCellRenderer<Side>());
        return sideDescriptor;
    }

    protected RefreshableDataGridColumnDescriptor<Trade, SecurityDefinition, PHTML> newSymbolColumnDescriptor() {
        RefreshableDataGridColumnDescriptor<Trade, SecurityDefinition, PHTML> symbolDescriptor = new RefreshableDataGridColumnDescriptor<>();
        symbolDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Symbol"));
        symbolDescriptor.setValueProvider(new SecurityDefinitionValueProvider());
        symbolDescriptor.setCellRenderer(new SecurityDefinitionCellRenderer());
        return symbolDescriptor;
    }

    @Override
    protected TradeID getKey(Trade v) {
        return v.getTradeID();
    }

    @OnExecutionReport
    public void onExecutionReport(final ExecutionReport executionReport) {
        // Only partially filled ('1') and filled ('2') orders produce a trade
        switch (executionReport.getOrdStatus().getValue()) {
        case '1':
        case '2':
            setData(fromER(executionReport));
            break;
        default:
            break;
        }
        // draw runs after every execution report, including the ones that added nothing to the
        // data.
        draw();
    }

    @OnTradeList
    public void onTradeList(final TradeList tradeList) {
        // The whole list of trades in the message is passed to setData at once, followed by a
        // single redraw.
        setData(tradeList.getTrades());
        draw();
    }

    /**
     * Builds one Trade for each fill report. For example, client order ID ORD1 filled first with
     * 100 and then with 50 has CumQty 100 and then 150. If CumQty prints as a plain number, the
     * IDs are ORD1-100 and ORD1-150.
     */
    private static Trade fromER(final ExecutionReport executionReport) {
        // The trade ID is the client order ID with the quantity filled so far, which each fill of
        // the order raises, so every fill gets its own ID.
        final Trade trade = STMessageFactory.newTrade(TradeID.createTradeID(executionReport.getClOrdID().getValue() + "-" + executionReport.getCumQty()));
        trade.setSecurityDefinition(executionReport.getSecurityDefinition());
        trade.setDate(executionReport.getOrderTimeStamp());
        // The price and the quantity are those of the last fill.
        trade.setPrice(executionReport.getLastPx());
        trade.setQuantity(executionReport.getLastShares());
        // The order rebuilt from the report goes on the buyer side only when the report's side is
        // the same object as Side.BUY(). Any other side puts it on the seller side. This method
        // sets only one of the trade's two orders.
        final Order order = TradingDataHelper.fromER(executionReport);
        if (executionReport.getSide() == Side.BUY()) {
            trade.setBuyerOrder(order);
        } else {
            trade.setSellerOrder(order);
        }
        return trade;
    }

    @Override
    public boolean accept(Trade data) {
        return true;
    }

}
