package com.ixvalio.webappsdk.widgets.datagrid;

import com.ixvalio.webappsdk.core.export.ExportConfiguration;
import com.ixvalio.webappsdk.widgets.datagrid.export.FilterableExport;

/**
 * A data grid with the ability to export
 */
public class FilterableDataGrid<D> extends DataGrid<D> {

    /**
     * Builds the grid with no explicit arguments except 40, which is passed through unchanged.
     */
    public FilterableDataGrid() {
        super(null, 40, null);
    }

    /**
     * The caption is also the table name under which saved filters are kept.
     */
    public FilterableDataGrid(final String caption, final int pageSize, final DataProvider<D> dataProvider) {
        super(caption, pageSize, dataProvider);
    }

    @Override
    public void enableExport(ExportConfiguration<D> exportConfiguration) {
        // Uses the filterable export widget, bound to this grid.
        addWidget(new FilterableExport<>(this, exportConfiguration));
    }

}
