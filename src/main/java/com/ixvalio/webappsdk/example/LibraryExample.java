/*
 * Builds a demo UI session page from library parts and switches between them through places.
 * start() lays out a menu, a page holder, a form and a depth panel, then fills the grid with one
 * column per Trade property and fires the first place. Each grid query runs in memory over TRADES
 * through QueryTools.select. onPlaceChange swaps the widget in the page holder and calls leave on
 * the one it replaces. The depth button sends a logon, then polls the cache service on a timer: it
 * requests market data once and shows the snapshot when one arrives.
 */
package com.ixvalio.webappsdk.example;

import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.fields.SecurityID;
import com.ixvalio.messages.structures.MarketDataEntry;
import com.ixvalio.messages.structures.MarketDataRequest;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.webappsdk.clustering.STServiceSenderInvoker;
import com.ixvalio.webappsdk.core.client.command.PlaceChangeCommand;
import com.ixvalio.webappsdk.core.client.entrypoint.EntryPoint;
import com.ixvalio.webappsdk.core.client.form.formfield.TimeBoxFormField;
import com.ixvalio.webappsdk.core.client.form.formfield.WeekCheckBoxesFormField;
import com.ixvalio.webappsdk.core.client.form.formfield.number.PriceNumberFormField;
import com.ixvalio.webappsdk.core.client.form.formfield.number.QuantityNumberFormField;
import com.ixvalio.webappsdk.core.client.widget.Widget;
import com.ixvalio.webappsdk.core.export.ExportConfiguration;
import com.ixvalio.webappsdk.core.export.Exporter;
import com.ixvalio.webappsdk.core.export.RenderableExportableField;
import com.ixvalio.webappsdk.core.export.exporter.XLSExporter;
import com.ixvalio.webappsdk.core.shared.message.IDGenerator;
import com.ixvalio.webappsdk.core.shared.message.MessageBuilderFactory;
import com.ixvalio.webappsdk.core.shared.model.Way;
import com.ixvalio.webappsdk.core.shared.tools.QueryTools;
import com.ixvalio.webappsdk.page.filter.form.EditFilterActivity;
import com.ixvalio.webappsdk.page.filter.list.ListFilterActivity;
import com.ixvalio.webappsdk.services.connection.CacheService;
import com.ixvalio.webappsdk.widgets.bootstrap.BAlert;
import com.ixvalio.webappsdk.widgets.bootstrap.BAlertForm;
import com.ixvalio.webappsdk.widgets.datagrid.FilterableDataGrid;
import com.ixvalio.webappsdk.widgets.datagrid.export.types.NumberExportableField;
import com.ixvalio.webappsdk.widgets.datagrid.renderer.header.ComplexHeaderCellRenderer;
import com.ixvalio.webappsdk.widgets.st.depth.DepthWidget;
import com.ponysdk.core.UIContext;
import com.ponysdk.core.place.Place;
import com.ponysdk.core.place.PlaceChangeEvent;
import com.ponysdk.core.place.PlaceChangeHandler;
import com.ponysdk.core.place.PlaceChangeRequest;
import com.ponysdk.core.service.PonyServiceRegistry;
import com.ponysdk.impl.webapplication.page.place.PagePlace;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PButton;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PMenuBar;
import com.ponysdk.ui.server.basic.PRootPanel;
import com.ponysdk.ui.server.basic.PScheduler;
import com.ponysdk.ui.server.basic.PSimplePanel;
import com.ponysdk.ui.server.form2.FormFieldComponent;
import com.ponysdk.ui.server.form2.formfield.DoubleTextBoxFormField;
import com.ponysdk.ui.server.form2.formfield.FormField;
import com.ponysdk.ui.server.form2.formfield.IntegerTextBoxFormField;
import com.ponysdk.ui.server.form2.formfield.StringTextBoxFormField;
import com.ponysdk.ui.server.form2.validator.DoubleFieldValidator;
import com.ponysdk.ui.server.form2.validator.FieldValidator;
import com.ponysdk.ui.server.form2.validator.IntegerFieldValidator;
import com.ponysdk.ui.server.list2.DataGridColumnDescriptor;
import com.ponysdk.ui.server.list2.renderer.cell.LabelCellRenderer;
import com.ponysdk.ui.server.list2.valueprovider.BeanValueProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * One UI session page with the library parts that no screen uses: a grid of trades (paging, sorting and filtering
 * from its headers, selection, export to XLS, saved filters with their list and edit pages), a form with price,
 * quantity, time and week-day fields, the depth widget on a market data snapshot, and a "Widgets" page (WidgetsPage).
 * Started by the "library" application (example/library_example.xml) as the SDK's entry point starts an application:
 * once the session's websocket is open; its close ends the session. Page changes go through places.
 */
public class LibraryExample extends EntryPoint implements PlaceChangeHandler {

    /**
     * These names are both place names and page keys. GRID_PAGE also names the grid and its filter
     * selection, and EDIT_FILTER_PAGE is handed to the filter list and the grid, so each must
     * match its branch in onPlaceChange.
     */
    public static final String GRID_PAGE = "Trades";
    public static final String FILTERS_PAGE = "Filters";
    public static final String EDIT_FILTER_PAGE = "EditFilter";
    public static final String WIDGETS_PAGE = "Widgets";

    /**
     * A user of the engine, whose session asks for the market data shown in the depth widget.
     */
    static final String DEMO_LOGIN = "bob";
    static final String DEMO_PASSWORD = "bob123";
    static final SecurityID EURUSD = SecurityID.createSecurityID("EURUSD");

    /**
     * The rows of the grid, kept in memory.
     */
    static final List<Trade> TRADES = new ArrayList<>();

    static {
        // The id picks the symbol, the side and the values. For id 1: symbols[1] is USD/JPY, the
        // side is SELL, the price is (11000 + 125) / 10000 = 1.1125 and the quantity is 100000.
        // For id 12: EUR/USD, BUY, 1.25 and 1200000.
        final String[] symbols = { "EUR/USD", "USD/JPY", "GBP/USD" };
        for (int id = 1; id <= 12; id++) {
            // The d suffix makes the division floating point; int division would give 1 for every
            // id.
            TRADES.add(new Trade(id, symbols[id % 3], id % 2 == 0 ? "BUY" : "SELL", (11000 + id * 125) / 10000d, id * 100_000));
        }
    }

    private final PSimplePanel page = new PSimplePanel();
    /**
     * Each grid query is answered in memory by QueryTools.select, which filters, sorts and pages
     * TRADES. With a page size of 5, page 2 starts at index 10 and holds the last 2 of the 12
     * trades, while the full size stays 12.
     */
    private final FilterableDataGrid<Trade> grid = new FilterableDataGrid<>(GRID_PAGE, 5, query -> QueryTools.select(TRADES, query));
    private final ListFilterActivity filters = new ListFilterActivity(EDIT_FILTER_PAGE);
    private final EditFilterActivity editFilter = new EditFilterActivity();
    private final WidgetsPage widgets = new WidgetsPage();
    /**
     * The widget now in the page holder. It is null until the first place change and is used only
     * to call leave on it when a different page replaces it.
     */
    private Widget shown;

    @Override
    protected void start() {
        // The handler must be registered before the request at the end of start(); otherwise that
        // first place would not reach onPlaceChange and the page holder would stay empty.
        UIContext.addHandler(PlaceChangeEvent.TYPE, this);

        final PMenuBar pages = new PMenuBar();
        pages.addItem(GRID_PAGE, new PlaceChangeCommand(new PagePlace(GRID_PAGE)));
        pages.addItem("Saved filters", new PlaceChangeCommand(new PagePlace(FILTERS_PAGE)));
        pages.addItem(WIDGETS_PAGE, new PlaceChangeCommand(new PagePlace(WIDGETS_PAGE)));
        // The order of these adds sets the layout order: menu, page holder, form, then depth
        // panel.
        PRootPanel.get().add(pages);
        PRootPanel.get().add(page);
        PRootPanel.get().add(buildForm());
        PRootPanel.get().add(buildDepth());

        // Each key must name a Trade getter (id reads getId). The value provider and QueryTools
        // both read the property by this key.
        addColumn("Id", "id", new IntegerTextBoxFormField(), new IntegerFieldValidator());
        addColumn("Symbol", "symbol", new StringTextBoxFormField(), null);
        addColumn("Side", "side", new StringTextBoxFormField(), null);
        addColumn("Price", "price", new DoubleTextBoxFormField(), new DoubleFieldValidator());
        addColumn("Quantity", "quantity", new IntegerTextBoxFormField(), new IntegerFieldValidator());
        grid.enableSelection();
        // The order of this list sets the order of the exported columns. Id, price and quantity
        // use the number field, price with pattern 0.0000 and quantity with #,##0. Symbol and side
        // export as the text of their property.
        final List<RenderableExportableField<Trade>> fields = List.of(new NumberExportableField<>("id", "Id"),
                new RenderableExportableField<>("symbol", "Symbol"), new RenderableExportableField<>("side", "Side"),
                new NumberExportableField<>("price", "Price", "0.0000"), new NumberExportableField<>("quantity", "Quantity", "#,##0"));
        grid.enableExport(new ExportConfiguration<>(fields, List.<Exporter<Trade>> of(new XLSExporter<>("trades"))));
        grid.enableFilterSelection(GRID_PAGE, EDIT_FILTER_PAGE);

        // The first place shows the grid.
        PlaceChangeRequest.fire(this, new PagePlace(GRID_PAGE));
    }

    /**
     * A column whose header sorts (click on its caption) and filters (Enter in its field) the grid on the key; a
     * value the validator refuses leaves the rows as they are.
     */
    private <V> void addColumn(final String caption, final String key, final FormField<V> field, final FieldValidator validator) {
        // When the validator is null, the field keeps whatever validator it already had.
        if (validator != null) field.setValidator(validator);
        // The same header object is added to the grid as a queriable below, so its caption click
        // and field value feed the grid's queries on this key.
        final ComplexHeaderCellRenderer header = new ComplexHeaderCellRenderer(caption, field, key, grid);
        final DataGridColumnDescriptor<Trade, V> column = new DataGridColumnDescriptor<>();
        column.setHeaderCellRenderer(header);
        column.setValueProvider(new BeanValueProvider<Trade, V>(key));
        column.setCellRenderer(new LabelCellRenderer<V>());
        grid.addColumn(caption, column);
        grid.addQueriable(header);
    }

    /**
     * Shows the page the place names: the filter list, the filter form, the widgets, or else the grid.
     */
    @Override
    public void onPlaceChange(final PlaceChangeEvent event) {
        final Place place = event.getNewPlace();
        // Any place that is not a PagePlace falls back to the grid.
        final String pageName = place instanceof PagePlace ? ((PagePlace) place).getPageName() : GRID_PAGE;
        // Any page name other than the three named ones, including Trades, selects the grid.
        final Widget widget = EDIT_FILTER_PAGE.equals(pageName) ? editFilter : FILTERS_PAGE.equals(pageName) ? filters : WIDGETS_PAGE.equals(pageName) ? widgets : grid;
        // leave is called only when a different widget takes over. Showing the same page again
        // skips leave but still calls show with the new place.
        if (shown != null && shown != widget) shown.leave();
        shown = widget;
        page.setWidget(widget);
        widget.show(place);
    }

    private IsPWidget buildForm() {
        final BAlert alert = new BAlert();
        final BAlertForm form = new BAlertForm(alert);
        final PriceNumberFormField price = new PriceNumberFormField();
        // The quantity bounds are 1 and 10000000, built as Quantity values from text.
        final QuantityNumberFormField quantity = new QuantityNumberFormField(false, Quantity.createQuantity("1"),
                                                                             Quantity.createQuantity("10000000"));
        final TimeBoxFormField time = new TimeBoxFormField();
        final WeekCheckBoxesFormField days = new WeekCheckBoxesFormField();
        final PLabel result = new PLabel();
        final PButton check = new PButton("Check");
        check.addClickHandler(event -> {
            // A new SimpleDateFormat is built on each click, because instances of that class are
            // not meant to be shared across threads. Fixing it to UTC makes a time print the same,
            // for example 09:30:00 UTC, whatever the server's zone.
            final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss 'UTC'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // When the form is invalid, the result text is cleared instead of showing stale
            // values.
            result.setText(form.isValid() ? price.getValue() + " x " + quantity.getValue().niceString() + " at "
                    + format.format(time.getValue()) + " on days " + days.getValue() : "");
        });

        final PFlowPanel panel = new PFlowPanel();
        panel.add(alert);
        addField(panel, form, "Price", price);
        addField(panel, form, "Quantity", quantity);
        addField(panel, form, "Time", time);
        addField(panel, form, "Days", days);
        panel.add(check);
        panel.add(result);
        return panel;
    }

    private static void addField(final PFlowPanel panel, final BAlertForm form, final String caption, final FormField<?> field) {
        // A field counts in form.isValid() only if it is registered here. Adding the
        // FormFieldComponent only displays it.
        form.addFormField(caption, field);
        panel.add(new FormFieldComponent(caption, field));
    }

    /**
     * The depth of EUR/USD as the engine sends it: the session logs in as the demo user, asks for the market data, then
     * shows the snapshot the server keeps for the security once it is there (looked for every 200 ms, for 5 s). A
     * click on a price shows its side and price under the depth.
     */
    private IsPWidget buildDepth() {
        final DepthWidget depth = new DepthWidget();
        depth.setDepthExpanded(true);
        final PLabel clicked = new PLabel();
        depth.setDepthWidgetHandler(new DepthWidget.DepthWidgetHandler() {
            @Override
            public void onClickEntryWay(final Way way, final MarketDataEntry entry, final boolean doubleClick) {
                clicked.setText(way + " at " + entry.getPrice());
            }
            @Override
            public void onChangeVwapQuantity(final Quantity quantity) {}
            @Override
            public void onAddVwapQuantity(final Quantity quantity) {}
            @Override
            public void onRemoveVwapQuantity(final Quantity quantity) {}
        });
        final PButton show = new PButton("EUR/USD depth");
        show.addClickHandler(event -> {
            // A logon is sent on every click, before any market data request.
            STServiceSenderInvoker.get().sendLogon(MessageBuilderFactory.get().newLogon(DEMO_LOGIN, DEMO_PASSWORD));
            // A one-element array lets the timer lambda keep a count, because a lambda cannot
            // reassign a captured local variable.
            final int[] checks = { 0 };
            PScheduler.get().scheduleFixedDelay(() -> {
                final CacheService cache = PonyServiceRegistry.getPonyService(CacheService.class);
                // The post-increment compares the old count, so the market data request goes out
                // once, on the second run, one delay after the first run.
                if (checks[0]++ == 1) {
                    final MarketDataRequest request = STMessageFactory.newMarketDataRequest(cache.getSecurityDefinitionBySecurityID(EURUSD));
                    request.setMDReqID(IDGenerator.nextMDReqID());
                    STServiceSenderInvoker.get().sendMarketDataRequest(request);
                }
                final MarketDataSnapshot snapshot = cache.getMarketDataSnapshot(EURUSD);
                if (snapshot != null) depth.update(snapshot);
                // Returning true keeps the timer running. After run n the count is n, so polling
                // stops when a snapshot is found or after run 25: 25 runs 200 ms apart, about 5 s.
                return snapshot == null && checks[0] < 25;
            }, 200);
        });
        final PFlowPanel panel = new PFlowPanel();
        panel.add(show);
        panel.add(depth);
        panel.add(clicked);
        return panel;
    }

    /**
     * A row of the grid.
     */
    public static class Trade {

        /**
         * The fields are boxed so the getters return Comparable objects. QueryTools casts property
         * values to Comparable to filter and sort, and the constructor's primitives are autoboxed
         * on assignment.
         */
        private final Integer id;
        private final String symbol;
        private final String side;
        private final Double price;
        private final Integer quantity;

        public Trade(final int id, final String symbol, final String side, final double price, final int quantity) {
            this.id = id;
            this.symbol = symbol;
            this.side = side;
            this.price = price;
            this.quantity = quantity;
        }

        public Integer getId() {
            return id;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getSide() {
            return side;
        }

        public Double getPrice() {
            return price;
        }

        public Integer getQuantity() {
            return quantity;
        }
    }
}
