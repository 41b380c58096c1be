// Stand-in for the UI framework's view of a data grid: a table whose row 0 holds the headers.
package com.ponysdk.ui.server.list2;

import com.ponysdk.ui.server.basic.IsPWidget;

public interface SimpleListView extends IsPWidget {

    void addWidget(IsPWidget widget, int column, int row, int colspan);

    void insertRow(int row);

    void removeRow(int row);

    int getRowCount();

    /**
     * Removes every row but the header row.
     */
    void clearList();

    void addRowStyle(int row, String styleName);

    void removeRowStyle(int row, String styleName);
}
