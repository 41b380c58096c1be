/*
 * Keeps a live grid of the current user's orders, with each row keyed by its client order id. On
 * first start it sends one order-list query for orders owned by the logged-in user, tagged with
 * this atom's id. The reply comes back through onOrderList, which drops lists carrying another id,
 * loads the orders, filters and redraws. After that, each order state report goes through
 * handleOrder, which stores the order only when its status is in a fixed set and redraws in every
 * case. initGrid builds each column from an overridable factory method and skips any factory that
 * returns null.
 */
package com.ixvalio.webappsdk.atoms.blotter.order;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.list2.refreshable.RefreshableDataGrid;
import com.ponysdk.ui.server.list2.refreshable.RefreshableDataGridColumnDescriptor;
import com.ponysdk.ui.server.list2.renderer.header.SortableHeaderCellRenderer;
import com.ponysdk.ui.server.list2.renderer.header.StringHeaderCellRenderer;
import com.ponysdk.ui.server.list2.valueprovider.IdentityValueProvider;
import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.ClientOrderID;
import com.ixvalio.messages.fields.OLReqID;
import com.ixvalio.messages.fields.OrdStatus;
import com.ixvalio.messages.fields.OrderListRequestType;
import com.ixvalio.messages.fields.Query;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.messages.structures.OrderList;
import com.ixvalio.messages.structures.OrderListRequest;
import com.ixvalio.messages.structures.OrderStateReport;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.webappsdk.atoms.blotter.AbstractBlotterAtom;
import com.ixvalio.webappsdk.atoms.blotter.order.renderer.ActionCellRenderer;
import com.ixvalio.webappsdk.atoms.blotter.order.renderer.LimitPriceCellRenderer;
import com.ixvalio.webappsdk.atoms.blotter.order.renderer.OrdTypeCellRenderer;
import com.ixvalio.webappsdk.atoms.blotter.order.renderer.SideCellRenderer;
import com.ixvalio.webappsdk.atoms.blotter.order.renderer.StopPriceCellRenderer;
import com.ixvalio.webappsdk.atoms.blotter.order.renderer.StyledRefreshableCellRenderer;
import com.ixvalio.webappsdk.atoms.blotter.order.renderer.TIFCellRenderer;
import com.ixvalio.webappsdk.atoms.blotter.order.valueprovider.GoodFromValueProvider;
import com.ixvalio.webappsdk.atoms.blotter.order.valueprovider.MinQuantityValueProvider;
import com.ixvalio.webappsdk.atoms.blotter.order.valueprovider.OrdStatusValueProvider;
import com.ixvalio.webappsdk.atoms.blotter.order.valueprovider.QuantityValueProvider;
import com.ixvalio.webappsdk.atoms.blotter.order.valueprovider.SecurityIDValueProvider;
import com.ixvalio.webappsdk.atoms.blotter.order.valueprovider.SideValueProvider;
import com.ixvalio.webappsdk.atoms.blotter.order.valueprovider.TimeStampValueProvider;
import com.ixvalio.webappsdk.atoms.datagrid.renderer.QuantityCellRenderer;
import com.ixvalio.webappsdk.atoms.datagrid.renderer.SecurityDefinitionCellRenderer;
import com.ixvalio.webappsdk.clustering.STServiceSenderInvoker;
import com.ixvalio.webappsdk.clustering.annotation.OnOrderList;
import com.ixvalio.webappsdk.clustering.annotation.OnOrderStateReport;
import com.ixvalio.webappsdk.core.shared.context.UserContext;

import java.util.Comparator;

/**
 * Rows are Order values keyed by ClientOrderID, and getKey at the bottom of the class supplies
 * that key for each order the superclass stores.
 */
public class OrderBlotterAtom extends AbstractBlotterAtom<ClientOrderID, Order>{

    /**
     * Assigned only inside newSymbolColumnDescriptor, so it stays null until initGrid has run that
     * factory, or for good if an override does not assign it.
     */
    private SortableHeaderCellRenderer symbolHeaderCellRenderer;
    /**
     * Assigned only inside timestampColumnDescriptor, so it stays null until initGrid calls that
     * method, or if an override skips the assignment.
     */
    private SortableHeaderCellRenderer timestampHeaderCellRenderer;

    public OrderBlotterAtom() {
    }

    /**
     * The comparator is only handed to the superclass; this class never reads it.
     */
    public OrderBlotterAtom(final Comparator<Order> comparator) {
        super(comparator);
    }

    @Override
    protected void onFirstStart() {
        // The superclass start-up runs first, and only then is the request sent.
        super.onFirstStart();
        // Asks for the user's orders; the list comes back to onOrderList with this atom's id.
        final OrderListRequest request = STMessageFactory.newOrderListRequest(OrderListRequestType.ORD_BY_QUERY(), OLReqID.createOLReqID(getId()));
        // The query limits the result to orders whose owner userID equals the current user's id.
        // UserContext.get() must already hold a user when the atom first starts.
        request.setQuery(Query.createQuery("find Order o where o.owner.userID =='" + UserContext.get().getUser().getUserID().getValue() + "';"));
        // The request goes out once per first start; no retry or timeout is handled here.
        STServiceSenderInvoker.get().sendOrderListRequest(request);
    }

    @Override
    protected void initStyleName(final PWidget layout) {
        // The first class name identifies this atom; the other three add table styling to the same
        // layout.
        layout.addStyleName("OrderBlotterAtom");
        layout.addStyleName("table");
        layout.addStyleName("table-striped");
        layout.addStyleName("table-condensed");
    }

    @Override
    protected void initGrid(final RefreshableDataGrid<ClientOrderID, Order> dataGrid) {
        // All factories run before any column is added, and creating the symbol and timestamp
        // columns is also what assigns the two header-renderer fields.
        final RefreshableDataGridColumnDescriptor<Order, Order, ? extends IsPWidget> actionDescriptor = newActionColumnDescriptor();
        final RefreshableDataGridColumnDescriptor<Order, SecurityDefinition, PHTML> symbolDescriptor = newSymbolColumnDescriptor();
        final RefreshableDataGridColumnDescriptor<Order, Side, PHTML> sideDescriptor = newSideColumnDescriptor();
        final RefreshableDataGridColumnDescriptor<Order, Order, PElement> limitPriceDescriptor = newLimitPriceColumnDescriptor();
        final RefreshableDataGridColumnDescriptor<Order, Order, PElement> stopPriceDescriptor = newStopPriceColumnDescriptor();
        final RefreshableDataGridColumnDescriptor<Order, Quantity, PHTML> quantityDescriptor = newQuantityColumnDescriptor();
        final RefreshableDataGridColumnDescriptor<Order, Quantity, PHTML> minQuantityDescriptor = newMinQuantityColumnDescriptor();
        final RefreshableDataGridColumnDescriptor<Order, OrdStatus, PHTML> ordStatusDescriptor = newStatusColumnDescriptor();
        final RefreshableDataGridColumnDescriptor<Order, Order, PHTML> ordTypeDescriptor = newTypeColumnDescriptor();
        final RefreshableDataGridColumnDescriptor<Order, Order, PHTML> timeInForceDescriptor = newTifColumnDescriptor();
        // The timestamp factory has no "new" prefix, so an override must use this exact name to
        // replace that column.
        final RefreshableDataGridColumnDescriptor<Order, String, PHTML> timestampDescriptor = timestampColumnDescriptor();

        // The null checks let a subclass override a factory to return null and drop that column.
        // Columns appear in the order of these calls, not the order they were created: Action,
        // Symbol, Status, Side, Limit Price, Stop Price, Quantity, Min Quantity, Type, TIF,
        // TimeStamp.
        if (actionDescriptor != null) dataGrid.addDataGridColumnDescriptor(actionDescriptor);
        if (symbolDescriptor != null) dataGrid.addDataGridColumnDescriptor(symbolDescriptor);
        if (ordStatusDescriptor != null) dataGrid.addDataGridColumnDescriptor(ordStatusDescriptor);
        if (sideDescriptor != null) dataGrid.addDataGridColumnDescriptor(sideDescriptor);
        if (limitPriceDescriptor != null) dataGrid.addDataGridColumnDescriptor(limitPriceDescriptor);
        if (stopPriceDescriptor != null) dataGrid.addDataGridColumnDescriptor(stopPriceDescriptor);
        if (quantityDescriptor != null) dataGrid.addDataGridColumnDescriptor(quantityDescriptor);
        if (minQuantityDescriptor != null) dataGrid.addDataGridColumnDescriptor(minQuantityDescriptor);
        if (ordTypeDescriptor != null) dataGrid.addDataGridColumnDescriptor(ordTypeDescriptor);
        if (timeInForceDescriptor != null) dataGrid.addDataGridColumnDescriptor(timeInForceDescriptor);
        if (timestampDescriptor != null) dataGrid.addDataGridColumnDescriptor(timestampDescriptor);
    }


    /**
     * The identity value provider passes the whole Order to TIFCellRenderer, which derives the
     * cell from the order itself.
     */
    protected RefreshableDataGridColumnDescriptor<Order, Order, PHTML> newTifColumnDescriptor() {
        final RefreshableDataGridColumnDescriptor<Order, Order, PHTML> timeInForceDescriptor = new RefreshableDataGridColumnDescriptor<>();
        timeInForceDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("TIF"));
        timeInForceDescriptor.setValueProvider(new IdentityValueProvider<>());
        timeInForceDescriptor.setCellRenderer(new TIFCellRenderer());
        return timeInForceDescriptor;
    }


    /**
     * The whole Order is handed to OrdTypeCellRenderer through the identity provider, so the
     * renderer reads the type from the order.
     */
    protected RefreshableDataGridColumnDescriptor<Order, Order, PHTML> newTypeColumnDescriptor() {
        final RefreshableDataGridColumnDescriptor<Order, Order, PHTML> ordTypeDescriptor = new RefreshableDataGridColumnDescriptor<>();
        ordTypeDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Type"));
        ordTypeDescriptor.setValueProvider(new IdentityValueProvider<>());
        ordTypeDescriptor.setCellRenderer(new OrdTypeCellRenderer());
        return ordTypeDescriptor;
    }


    /**
     * OrdStatusValueProvider extracts the status, and the generic styled renderer shows it with
     * the "cell-status" class.
     */
    protected RefreshableDataGridColumnDescriptor<Order, OrdStatus, PHTML> newStatusColumnDescriptor() {
        final RefreshableDataGridColumnDescriptor<Order, OrdStatus, PHTML> ordStatusDescriptor = new RefreshableDataGridColumnDescriptor<>();
        ordStatusDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Status"));
        ordStatusDescriptor.setValueProvider(new OrdStatusValueProvider());
        ordStatusDescriptor.setCellRenderer(new StyledRefreshableCellRenderer<>("cell-status"));
        return ordStatusDescriptor;
    }

    /**
     * Both quantity columns share QuantityCellRenderer and differ only in the value provider that
     * picks which Quantity to show.
     */
    protected RefreshableDataGridColumnDescriptor<Order, Quantity, PHTML> newQuantityColumnDescriptor() {
        final RefreshableDataGridColumnDescriptor<Order, Quantity, PHTML> quantityDescriptor = new RefreshableDataGridColumnDescriptor<>();
        quantityDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Quantity"));
        quantityDescriptor.setValueProvider(new QuantityValueProvider());
        quantityDescriptor.setCellRenderer(new QuantityCellRenderer());
        return quantityDescriptor;
    }

    /**
     * Apart from its header, this column is built like the quantity column, with
     * MinQuantityValueProvider supplying the value.
     */
    protected RefreshableDataGridColumnDescriptor<Order, Quantity, PHTML> newMinQuantityColumnDescriptor() {
        final RefreshableDataGridColumnDescriptor<Order, Quantity, PHTML> quantityDescriptor = new RefreshableDataGridColumnDescriptor<>();
        quantityDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Min Quantity"));
        quantityDescriptor.setValueProvider(new MinQuantityValueProvider());
        quantityDescriptor.setCellRenderer(new QuantityCellRenderer());
        return quantityDescriptor;
    }

    /**
     * Limit and stop price both receive the whole Order because their renderers, not a value
     * provider, choose the field to show.
     */
    protected RefreshableDataGridColumnDescriptor<Order, Order, PElement> newLimitPriceColumnDescriptor() {
        final RefreshableDataGridColumnDescriptor<Order, Order, PElement> columnDescriptor = new RefreshableDataGridColumnDescriptor<>();
        columnDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Limit Price"));
        columnDescriptor.setValueProvider(new IdentityValueProvider<>());
        columnDescriptor.setCellRenderer(new LimitPriceCellRenderer());
        return columnDescriptor;
    }

    protected RefreshableDataGridColumnDescriptor<Order, Order, PElement> newStopPriceColumnDescriptor() {
        final RefreshableDataGridColumnDescriptor<Order, Order, PElement> columnDescriptor = new RefreshableDataGridColumnDescriptor<>();
        columnDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Stop Price"));
        columnDescriptor.setValueProvider(new IdentityValueProvider<>());
        columnDescriptor.setCellRenderer(new StopPriceCellRenderer());
        return columnDescriptor;
    }

    /**
     * The widget type here is ActionCellRenderer.Action. initGrid accepts it through its "?
     * extends IsPWidget" wildcard, so an override must return a descriptor whose widget type is
     * IsPWidget-compatible.
     */
    protected RefreshableDataGridColumnDescriptor<Order, Order, ActionCellRenderer.Action> newActionColumnDescriptor() {
        final RefreshableDataGridColumnDescriptor<Order, Order, ActionCellRenderer.Action> actionDescriptor = new RefreshableDataGridColumnDescriptor<>();
        actionDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Action"));
        actionDescriptor.setValueProvider(new IdentityValueProvider<>());
        actionDescriptor.setCellRenderer(new ActionCellRenderer());
        return actionDescriptor;
    }

    /**
     * SideValueProvider extracts the Side, and SideCellRenderer renders it as a PHTML cell.
     */
    protected RefreshableDataGridColumnDescriptor<Order, Side, PHTML> newSideColumnDescriptor() {
        final RefreshableDataGridColumnDescriptor<Order, Side, PHTML> sideDescriptor = new RefreshableDataGridColumnDescriptor<>();
        sideDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Side"));
        sideDescriptor.setValueProvider(new SideValueProvider());
        sideDescriptor.setCellRenderer(new SideCellRenderer());
        return sideDescriptor;
    }

    protected RefreshableDataGridColumnDescriptor<Order, String, PHTML> timestampColumnDescriptor() {
        // The label "TimeStamp" is what the header shows, and "timeStamp" is the sort key passed
        // with it. The renderer is kept in a field as well as set on the descriptor.
        timestampHeaderCellRenderer = new SortableHeaderCellRenderer("TimeStamp", "timeStamp");
        final RefreshableDataGridColumnDescriptor<Order, String, PHTML> timestampDescriptor = new RefreshableDataGridColumnDescriptor<>();
        timestampDescriptor.setHeaderCellRenderer(timestampHeaderCellRenderer);
        // TimeStampValueProvider yields a String, which is displayed with the same
        // "cell-timestamp" style class used elsewhere in the class.
        timestampDescriptor.setValueProvider(new TimeStampValueProvider());
        timestampDescriptor.setCellRenderer(new StyledRefreshableCellRenderer<>("cell-timestamp"));
        return timestampDescriptor;
    }

    protected RefreshableDataGridColumnDescriptor<Order, String, PHTML> goodFromColumnDescriptor() {
        final RefreshableDataGridColumnDescriptor<Order, String, PHTML> goodFromDescriptor = new RefreshableDataGridColumnDescriptor<>();
        goodFromDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Good From"));
        goodFromDescriptor.setValueProvider(new GoodFromValueProvider());
        goodFromDescriptor.setCellRenderer(new StyledRefreshableCellRenderer<>("cell-timestamp"));
        return goodFromDescriptor;
    }

    protected RefreshableDataGridColumnDescriptor<Order, SecurityDefinition, PHTML> newSymbolColumnDescriptor() {
        // The sort key "securityDefinition.symbol" is a dotted path from the order to its symbol.
        // A new renderer is created and stored in the field on every call.
        symbolHeaderCellRenderer = new SortableHeaderCellRenderer("Symbol", "securityDefinition.symbol");
        final RefreshableDataGridColumnDescriptor<Order, SecurityDefinition, PHTML> symbolDescriptor = new RefreshableDataGridColumnDescriptor<>();
        symbolDescriptor.setHeaderCellRenderer(symbolHeaderCellRenderer);
        // SecurityIDValueProvider hands a SecurityDefinition to SecurityDefinitionCellRenderer.
        symbolDescriptor.setValueProvider(new SecurityIDValueProvider());
        symbolDescriptor.setCellRenderer(new SecurityDefinitionCellRenderer());
        return symbolDescriptor;
    }

    /**
     * The annotated entry point only delegates, so subclasses change behaviour by overriding onOSR
     * or handleOrder rather than the annotated method.
     */
    @OnOrderStateReport
    public void onOrderStateReport(final OrderStateReport orderStateReport) {
        onOSR(orderStateReport);
    }

    protected void onOSR(final OrderStateReport orderStateReport) {
        // Only the report's Order is used; the other contents of the report are ignored here.
        handleOrder(orderStateReport.getOrder());
    }

    /**
     * order.getOrdStatus() must be non-null here, because its value is read without a check.
     */
    protected void handleOrder(final Order order) {
        // Only orders in these statuses are stored in the blotter
        switch (order.getOrdStatus().getValue()) {
            // The switch matches on the status char. For example, an order whose status is 'A'
            // reaches setData and is stored, while one with status '3' falls to default and is not
            // stored.
            case '0':
            case '1':
            case '2':
            case '4':
            case '5':
            case '9':
            case 'A':
            case 'C':
                setData(order);
                break;
            default:
                break;
        }
        // draw sits outside the switch, so the grid redraws even when the order was not stored.
        draw();
    }

    @OnOrderList
    public void onOrderList(final OrderList orderList) {
        onOL(orderList);
    }

    protected void onOL(final OrderList orderList) {
        // The comparison uses the same getId() value placed in the request at first start. A list
        // tagged with any other id returns before touching data, so nothing is filtered or redrawn
        // for it.
        if (!orderList.getOLReqID().getValue().equals(getId())) return;
        // The whole list from the reply is passed in one call, unlike handleOrder, which applies
        // no status check to it.
        setData(orderList.getOrders());
        // filter runs after the rows are loaded and before draw, so the redraw follows the freshly
        // loaded data.
        filter();
        draw();
    }

    @Override
    protected ClientOrderID getKey(final Order v) {
        return v.getClientOrderID();
    }

    @Override
    public boolean accept(final Order message) {
        // Every Order passes this test, regardless of its content.
        return true;
    }
}
