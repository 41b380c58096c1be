// Stand-in for the UI framework's table view of a grid: a table whose row 0 holds the headers, with row styles.
package com.ponysdk.ui.server.celltable;

import com.ponysdk.ui.server.basic.PFlexTable;

public class SimpleTableView extends PFlexTable {

    public SimpleTableView() {
    }

    public void addRowStyle(final int row, final String styleName) {
        getRowFormatter().addStyleName(row, styleName);
    }

    public void removeRowStyle(final int row, final String styleName) {
        getRowFormatter().removeStyleName(row, styleName);
    }
}
