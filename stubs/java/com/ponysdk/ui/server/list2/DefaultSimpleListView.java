// Stand-in for the UI framework's default view of a data grid: a table of cell widgets.
package com.ponysdk.ui.server.list2;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PFlexTable;

public class DefaultSimpleListView extends PFlexTable implements SimpleListView {

    public DefaultSimpleListView() {
    }

    @Override
    public void addWidget(final IsPWidget widget, final int column, final int row, final int colspan) {
        setWidget(row, column, widget);
        getCellFormatter().setColSpan(row, column, colspan);
    }

    @Override
    public void clearList() {
        while (getRowCount() > 1) {
            removeRow(1);
        }
    }

    @Override
    public void addRowStyle(final int row, final String styleName) {
        getRowFormatter().addStyleName(row, styleName);
    }

    @Override
    public void removeRowStyle(final int row, final String styleName) {
        getRowFormatter().removeStyleName(row, styleName);
    }
}
