// Stand-in for the UI framework's column of a refreshable grid: header, value provider and cell renderer.
package com.ponysdk.ui.server.list2.refreshable;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.list2.renderer.header.HeaderCellRenderer;
import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;

public class RefreshableDataGridColumnDescriptor<D, V, W extends IsPWidget> {

    private HeaderCellRenderer headerCellRenderer;
    private ValueProvider<D, V> valueProvider;
    private RefreshableCellRenderer<V, W> cellRenderer;

    public RefreshableDataGridColumnDescriptor() {
    }

    public void setHeaderCellRenderer(final HeaderCellRenderer headerCellRenderer) {
        this.headerCellRenderer = headerCellRenderer;
    }

    public HeaderCellRenderer getHeaderCellRenderer() {
        return headerCellRenderer;
    }

    public void setValueProvider(final ValueProvider<D, V> valueProvider) {
        this.valueProvider = valueProvider;
    }

    public ValueProvider<D, V> getValueProvider() {
        return valueProvider;
    }

    public void setCellRenderer(final RefreshableCellRenderer<V, W> cellRenderer) {
        this.cellRenderer = cellRenderer;
    }

    public RefreshableCellRenderer<V, W> getCellRenderer() {
        return cellRenderer;
    }
}
