/*
 * Lists saved filters in a data grid with an action column and two text-filterable columns, table
 * name and name, and deletes filters through an event round trip. The grid is built with this
 * object as its data provider, so it gets its rows through getData, which runs FindFiltersCommand
 * with the grid's query. Columns and event handlers are set up in onFirstShow, while onShow hands
 * each place to the grid. A row's Delete item fires DeleteFilterEvent; onDeleteFilter runs the
 * deletion and fires FilterDeletedEvent, and onFilterDeleted then refreshes the grid.
 */
package com.ixvalio.webappsdk.page.filter.list;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.place.Place;
import com.ponysdk.core.query.Query;
import com.ponysdk.core.query.Result;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.form2.formfield.StringTextBoxFormField;
import com.ponysdk.ui.server.list2.DataGridColumnDescriptor;
import com.ponysdk.ui.server.list2.renderer.cell.LabelCellRenderer;
import com.ponysdk.ui.server.list2.renderer.header.ComplexHeaderCellRenderer;
import com.ponysdk.ui.server.list2.renderer.header.StringHeaderCellRenderer;
import com.ponysdk.ui.server.list2.valueprovider.BeanValueProvider;
import com.ponysdk.ui.server.list2.valueprovider.IdentityValueProvider;
import com.ixvalio.webappsdk.core.client.widget.AbstractWidget;
import com.ixvalio.webappsdk.page.filter.list.renderer.FilterCellRenderer;
import com.ixvalio.webappsdk.page.filter.model.Filter;
import com.ixvalio.webappsdk.services.command.filter.DeleteFilterCommand;
import com.ixvalio.webappsdk.services.command.filter.FindFiltersCommand;
import com.ixvalio.webappsdk.services.event.filter.DeleteFilterEvent;
import com.ixvalio.webappsdk.services.event.filter.DeleteFilterHandler;
import com.ixvalio.webappsdk.services.event.filter.FilterDeletedEvent;
import com.ixvalio.webappsdk.services.event.filter.FilterDeletedHandler;
import com.ixvalio.webappsdk.widgets.datagrid.DataGrid;
import com.ixvalio.webappsdk.widgets.datagrid.DataProvider;

import java.util.List;

public class ListFilterActivity extends AbstractWidget implements DataProvider<Filter>, DeleteFilterHandler,
        FilterDeletedHandler {

    /**
     * Built at field initialisation with the name "Filter" and this object as provider; its
     * columns are only added later, in onFirstShow.
     */
    private final DataGrid<Filter> grid = new DataGrid<>("Filter", this);
    /**
     * Page name handed to each row's FilterCellRenderer so that its Edit item targets the edit
     * page.
     */
    private final String editFilterPageName;

    public ListFilterActivity(final String editFilterPageName) {
        this.editFilterPageName = editFilterPageName;
    }

    @Override
    public PWidget asWidget() {
        return grid.asWidget();
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();

        // The action column's value provider passes the whole Filter through unchanged, because
        // the row renderer needs both its ID and its page name rather than a single property.
        final DataGridColumnDescriptor<Filter, String> tableNameColumn = new DataGridColumnDescriptor<>();
        final DataGridColumnDescriptor<Filter, Filter> actionColumnDescriptor = new DataGridColumnDescriptor<>();
        actionColumnDescriptor.setValueProvider(new IdentityValueProvider<Filter>());
        actionColumnDescriptor.setHeaderCellRenderer(new StringHeaderCellRenderer("Action"));
        actionColumnDescriptor.setCellRenderer(new FilterCellRenderer(editFilterPageName));

        // The header pairs the column title with a text box under the key "tableName", the same
        // property name that the value provider below reads from each Filter.
        final ComplexHeaderCellRenderer tableNameColumnHeader = new ComplexHeaderCellRenderer("Table name", new StringTextBoxFormField(),
                "tableName");
        tableNameColumnHeader.addFilterListener(grid);
        tableNameColumn.setHeaderCellRenderer(tableNameColumnHeader);
        tableNameColumn.setValueProvider(new BeanValueProvider<Filter, String>("tableName"));
        tableNameColumn.setCellRenderer(new LabelCellRenderer<String>());

        final DataGridColumnDescriptor<Filter, String> nameColumn = new DataGridColumnDescriptor<>();
        final ComplexHeaderCellRenderer nameColumnHeader = new ComplexHeaderCellRenderer("Name", new StringTextBoxFormField(), "name");
        nameColumnHeader.addFilterListener(grid);
        nameColumn.setHeaderCellRenderer(nameColumnHeader);
        nameColumn.setValueProvider(new BeanValueProvider<Filter, String>("name"));
        nameColumn.setCellRenderer(new LabelCellRenderer<String>());

        grid.addColumn("Action", actionColumnDescriptor);
        grid.addColumn("Table name", tableNameColumn);
        grid.addColumn("Name", nameColumn);

        grid.addQueriable(tableNameColumnHeader);
        grid.addQueriable(nameColumnHeader);

        // Registered on the shared UIContext, so DeleteFilterEvent fired by FilterCellRenderer and
        // FilterDeletedEvent fired by onDeleteFilter both reach this object.
        UIContext.addHandler(DeleteFilterEvent.TYPE, this);
        UIContext.addHandler(FilterDeletedEvent.TYPE, this);
    }

    @Override
    protected void onShow(final Place place) {
        super.onShow(place);
        grid.show(place);
    }

    @Override
    public Result<List<Filter>> getData(final Query query) {
        // The grid's query is passed untouched to FindFiltersCommand, and the command's result is
        // returned as is.
        return new FindFiltersCommand(query).execute();
    }

    @Override
    public void onDeleteFilter(final DeleteFilterEvent event) {
        // Deletes by the filter's ID, then announces the deletion with this activity as source; if
        // the command throws, no event is fired and the grid is not refreshed.
        final Filter filter = event.getFilter();
        final DeleteFilterCommand command = new DeleteFilterCommand(filter.getID());
        command.execute();
        final FilterDeletedEvent deletedEvent = new FilterDeletedEvent(this, filter);
        deletedEvent.setBusinessMessage("Filter #" + filter.getName() + " deleted");
        UIContext.fireEvent(deletedEvent);
    }

    @Override
    public void onFilterDeleted(final FilterDeletedEvent event) {
        // The refresh is driven by the event rather than done in onDeleteFilter, so any
        // FilterDeletedEvent fired on the UIContext updates this list.
        grid.refresh();
    }

}
