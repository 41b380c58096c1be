// Stand-in for the UI framework's column of a data grid: header, value provider, cell renderer and the renderer of sub-rows.
package com.ponysdk.ui.server.list2;

import com.ponysdk.ui.server.list2.renderer.cell.CellRenderer;
import com.ponysdk.ui.server.list2.renderer.header.HeaderCellRenderer;
import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;

public class DataGridColumnDescriptor<D, V> {

    private HeaderCellRenderer headerCellRenderer;
    private ValueProvider<D, V> valueProvider;
    private CellRenderer<V> cellRenderer;
    private CellRenderer<V> subCellRenderer;

    public DataGridColumnDescriptor() {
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

    public void setCellRenderer(final CellRenderer<V> cellRenderer) {
        this.cellRenderer = cellRenderer;
    }

    public CellRenderer<V> getCellRenderer() {
        return cellRenderer;
    }

    public void setSubCellRenderer(final CellRenderer<V> subCellRenderer) {
        this.subCellRenderer = subCellRenderer;
    }

    public CellRenderer<V> getSubCellRenderer() {
        return subCellRenderer;
    }
}
