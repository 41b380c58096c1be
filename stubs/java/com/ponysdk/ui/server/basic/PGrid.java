// Stand-in for the UI framework's grid: a table made with a number of rows and columns.
package com.ponysdk.ui.server.basic;

public class PGrid extends PHTMLTable {

    private final int columns;

    public PGrid() {
        this(0, 0);
    }

    public PGrid(final int rows, final int columns) {
        this.columns = columns;
        for (int i = 0; i < rows; i++) {
            insertRow(i);
        }
    }

    public int getColumnCount() {
        return columns;
    }
}
