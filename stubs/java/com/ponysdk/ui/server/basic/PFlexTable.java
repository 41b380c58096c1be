// Stand-in for the UI framework's flexible table: rows and cells made as widgets are set.
package com.ponysdk.ui.server.basic;

public class PFlexTable extends PHTMLTable {

    private int cellPadding;
    private int cellSpacing;

    public PFlexTable() {
    }

    public void setCellPadding(final int cellPadding) {
        this.cellPadding = cellPadding;
    }

    public int getCellPadding() {
        return cellPadding;
    }

    public void setCellSpacing(final int cellSpacing) {
        this.cellSpacing = cellSpacing;
    }

    public int getCellSpacing() {
        return cellSpacing;
    }
}
