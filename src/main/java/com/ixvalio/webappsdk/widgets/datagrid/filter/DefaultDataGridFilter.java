/*
 * Adds a "Filter" menu to a data grid that lists the saved filters for the grid's caption, and
 * reacts to place changes by applying, clearing or rechecking the current filter. onFirstShow
 * creates the menu bars and items once, and refresh then rebuilds their contents from a
 * FindFiltersCommand query. onShow handles an ApplyFilterPlace by reading the filter and
 * reordering the grid's columns to match it, and a ClearCurrentFilterPlace by resetting the grid.
 * For any other place it re-reads the current filter to see whether it still exists. The menu
 * fields are only assigned in onFirstShow, so refresh and the clear branch of onShow depend on
 * them being set there first.
 */
package com.ixvalio.webappsdk.widgets.datagrid.filter;

import com.ponysdk.core.place.Place;
import com.ponysdk.core.query.Criterion;
import com.ponysdk.core.query.Query;
import com.ponysdk.core.query.Result;
import com.ponysdk.core.query.SortingType;
import com.ponysdk.ui.server.basic.PMenuBar;
import com.ponysdk.ui.server.basic.PMenuItem;
import com.ponysdk.ui.server.basic.PWidget;
import com.ixvalio.webappsdk.core.client.command.PlaceChangeCommand;
import com.ixvalio.webappsdk.core.client.widget.AbstractWidget;
import com.ixvalio.webappsdk.page.filter.model.Filter;
import com.ixvalio.webappsdk.page.filter.model.FilterColumn;
import com.ixvalio.webappsdk.page.filter.place.ApplyFilterPlace;
import com.ixvalio.webappsdk.page.filter.place.ClearCurrentFilterPlace;
import com.ixvalio.webappsdk.page.filter.place.CreateFilterPlace;
import com.ixvalio.webappsdk.page.filter.place.EditFilterPlace;
import com.ixvalio.webappsdk.services.command.filter.FindFiltersCommand;
import com.ixvalio.webappsdk.services.command.filter.ReadFilterCommand;
import com.ixvalio.webappsdk.widgets.datagrid.DataGrid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DefaultDataGridFilter<D> extends AbstractWidget {

    private final DataGrid<D> datagrid;
    private final String editFilterPageName;
    private final String currentPageName;

    /**
     * The filter last applied, or null; refresh adds the "Clear current" item only while this is
     * non-null.
     */
    private Filter currentFilter;

    private PMenuBar filterMenuBar;
    private PMenuItem newFilterItem;
    private PMenuItem clearFilterItem;
    private PMenuItem openFilterItem;
    private PMenuItem editFilterItem;

    /**
     * Submenus holding one entry per saved filter, rebuilt on each refresh and hung under the
     * "Apply" and "Edit" items.
     */
    private PMenuBar openMenuBar;
    private PMenuBar editMenuBar;

    /**
     * editFilterPageActivity is kept as the page name that both the create and edit places target.
     */
    public DefaultDataGridFilter(final DataGrid<D> datagrid, final String editFilterPageActivity, final String currentPageName) {
        this.datagrid = datagrid;
        this.editFilterPageName = editFilterPageActivity;
        this.currentPageName = currentPageName;
    }

    /**
     * The widget renders as the grid itself; this class only contributes a menu to it.
     */
    @Override
    public PWidget asWidget() {
        return datagrid.asWidget();
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();

        // creates the place used to create a new filter
        final CreateFilterPlace place = new CreateFilterPlace(editFilterPageName, currentPageName, datagrid.getCaption());

        // creates the menu items
        clearFilterItem = new PMenuItem("Clear current", new PlaceChangeCommand(new ClearCurrentFilterPlace(currentPageName)));

        // These bars must exist before the "Apply" and "Edit" items below, which take them as
        // submenus.
        filterMenuBar = new PMenuBar(true);
        openMenuBar = new PMenuBar(true);
        editMenuBar = new PMenuBar(true);

        newFilterItem = new PMenuItem("New", new PlaceChangeCommand(place));
        openFilterItem = new PMenuItem("Apply", openMenuBar);
        editFilterItem = new PMenuItem("Edit", editMenuBar);

        // adds a menubar to the datagrid
        datagrid.addMenuBarItem("Filter", filterMenuBar);

        // refresh uses every bar and item created above, so it has to stay last.
        refresh();
    }

    @Override
    protected void onShow(final Place place) {
        super.onShow(place);

        // applyFilter sets currentFilter, so its name is available for the info line. The refresh
        // then adds "Clear current" to the menu. A filter deleted elsewhere leaves currentFilter
        // null: no info line, and the refresh drops it from the menu.
        if (place instanceof ApplyFilterPlace) {
            final Serializable filterID = ((ApplyFilterPlace) place).getFilterID();
            applyFilter(filterID);
            if (currentFilter != null) datagrid.setFilterInfo("Filtered with <b>" + currentFilter.getName() + "</b>");

            refresh();
        } else if (place instanceof ClearCurrentFilterPlace) {
            // This is the same no-argument reorderColumns reset that applyFilter uses when its
            // filter is missing.
            datagrid.reorderColumns();
            datagrid.refresh();

            datagrid.clearFilterInfo();
            // The item is removed directly instead of rebuilding the menus; clearing currentFilter
            // keeps later refreshes from adding it back.
            clearFilterItem.removeFromParent();

            currentFilter = null;

        } else {
            // on each active place request, checks if the current filter has not been removed from the datastore
            if (currentFilter != null) {
                final Filter filter = new ReadFilterCommand(currentFilter.getID(), true).execute();

                // A null read means the filter is no longer stored, so the grid is reset as in the
                // clear branch, and refresh drops the stale menu entries and "Clear current".
                if (filter == null) {
                    datagrid.reorderColumns();
                    datagrid.refresh();

                    datagrid.clearFilterInfo();
                    currentFilter = null;

                    refresh();
                }
            }
        }
    }

    /**
     * Makes the stored filter current and passes its column names, in the filter's order, to
     * reorderColumns. A filter deleted elsewhere since the menu was built reads as null: the grid
     * is then reset as a clear would.
     */
    private void applyFilter(final Serializable filterID) {
        final Filter filter = new ReadFilterCommand(filterID, true).execute();

        // This is assigned before the null check, so a missing filter also clears the current one.
        currentFilter = filter;

        if (filter == null) {
            datagrid.reorderColumns();
            datagrid.refresh();

            datagrid.clearFilterInfo();
            return;
        }

        // A filter with columns "Name" then "Date" yields ["Name", "Date"], in that order.
        final List<String> displayedCaptions = new ArrayList<String>();
        for (final FilterColumn column : filter.getColumns()) {
            displayedCaptions.add(column.getName());
        }

        datagrid.reorderColumns(displayedCaptions);
        datagrid.refresh();
    }

    /**
     * Rebuilds the menus from scratch: it queries the filters whose tableName equals the grid
     * caption, sorted by name ascending. "New" is always added, "Apply" and "Edit" only when at
     * least one filter is found, and "Clear current" only while a filter is applied.
     */
    private void refresh() {
        final Criterion criterionTableName = new Criterion("tableName");
        final Criterion criterionName = new Criterion("name");

        criterionTableName.setValue(datagrid.getCaption());

        criterionName.setSortingType(SortingType.ASCENDING);

        final Query query = new Query();

        query.addCriterion(criterionTableName);
        query.addCriterion(criterionName);

        // Clearing first keeps repeated refreshes from stacking duplicate entries.
        filterMenuBar.clearItems();
        openMenuBar.clearItems();
        editMenuBar.clearItems();

        filterMenuBar.addItem(newFilterItem);

        final Result<List<Filter>> filters = new FindFiltersCommand(query).execute();

        // With zero results, the menu shows only "New", plus "Clear current" if a filter is
        // applied.
        if (filters.getFullSize() > 0) {
            for (final Filter filter : filters.getData()) {
                // Each filter gets an apply entry that targets this page and an edit entry that
                // targets the edit page, both carrying its ID.
                final Place applyFilter = new ApplyFilterPlace(currentPageName, filter.getID());
                final EditFilterPlace editPlace = new EditFilterPlace(editFilterPageName, currentPageName, filter.getID());

                openMenuBar.addItem(filter.getName(), new PlaceChangeCommand(applyFilter));
                editMenuBar.addItem(filter.getName(), new PlaceChangeCommand(editPlace));
            }

            filterMenuBar.addItem(openFilterItem);
            filterMenuBar.addItem(editFilterItem);
        }

        if (currentFilter != null) {
            filterMenuBar.addItem(clearFilterItem);
        }
    }
}
