/*
 * Lays out grid cells like the parent list view, and gives each added widget a debug ID built from
 * the grid ID and the widget's cell position.
 */
package com.ixvalio.webappsdk.widgets.datagrid.view;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.list2.DefaultSimpleListView;

public class DataGridListView extends DefaultSimpleListView
{
    private final String gridID;

    public DataGridListView(final String gridID)
    {
        super();
        this.gridID = gridID;
    }

    @Override
    public void addWidget(final IsPWidget widget, final int column, final int row, final int colspan)
    {
        super.addWidget(widget, column, row, colspan);
        // For grid ID "orders", row 2 and column 3, this gives "orders[2][3]"; the row index comes
        // before the column index.
        widget.asWidget().ensureDebugId(gridID + "[" + row + "][" + column + "]");
    }

}
