// Stand-in for the UI framework's data grid: renders each row's cells through the columns' value providers and
// cell renderers into the view's table (row 0 = headers); rows can be selected (styled) and expanded with sub-rows.
package com.ponysdk.ui.server.list2;

import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.list2.renderer.cell.CellRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataGridActivity<D> implements IsPWidget {

    private static final String SELECTED_ROW_STYLE = "selected";
    private static final String SUB_ROW_STYLE = "sub-row";

    private final SimpleListView view;
    private final List<DataGridColumnDescriptor<D, ?>> columns = new ArrayList<>();
    private final List<D> rows = new ArrayList<>();
    private final Map<D, List<D>> subListByParent = new HashMap<>();

    public DataGridActivity(final SimpleListView view) {
        this.view = view;
    }

    public void addDataGridColumnDescriptor(final DataGridColumnDescriptor<D, ?> descriptor) {
        final int column = columns.size();
        columns.add(descriptor);
        if (descriptor.getHeaderCellRenderer() != null) view.addWidget(descriptor.getHeaderCellRenderer().render(), column, 0, 1);
    }

    public void setData(final List<D> data) {
        view.clearList();
        rows.clear();
        subListByParent.clear();
        if (data == null) return;
        for (final D d : data) {
            final int row = rows.size();
            rows.add(d);
            renderRow(row, d, false);
        }
    }

    private void renderRow(final int row, final D data, final boolean subRow) {
        for (int column = 0; column < columns.size(); column++) {
            view.addWidget(render(columns.get(column), row, data, subRow), column, row + 1, 1);
        }
    }

    private static <D, V> IsPWidget render(final DataGridColumnDescriptor<D, V> descriptor, final int row, final D data, final boolean subRow) {
        final V value = descriptor.getValueProvider().getValue(data);
        final CellRenderer<V> renderer = subRow && descriptor.getSubCellRenderer() != null ? descriptor.getSubCellRenderer() : descriptor.getCellRenderer();
        return renderer.render(row, value);
    }

    /**
     * The data of the rows shown, sub-rows included, in row order.
     */
    public List<D> getRows() {
        return Collections.unmodifiableList(rows);
    }

    public void selectRow(final D data) {
        final int row = rows.indexOf(data);
        if (row >= 0) view.addRowStyle(row + 1, SELECTED_ROW_STYLE);
    }

    public void unSelectRow(final D data) {
        final int row = rows.indexOf(data);
        if (row >= 0) view.removeRowStyle(row + 1, SELECTED_ROW_STYLE);
    }

    public void insertSubList(final D parent, final List<D> subList) {
        removeSubList(parent);
        final int parentRow = rows.indexOf(parent);
        if (parentRow < 0) return;
        for (int i = 0; i < subList.size(); i++) {
            final int row = parentRow + 1 + i;
            rows.add(row, subList.get(i));
            view.insertRow(row + 1);
            renderRow(row, subList.get(i), true);
            view.addRowStyle(row + 1, SUB_ROW_STYLE);
        }
        subListByParent.put(parent, new ArrayList<>(subList));
    }

    public void removeSubList(final D parent) {
        final List<D> subList = subListByParent.remove(parent);
        if (subList == null) return;
        final int parentRow = rows.indexOf(parent);
        for (int i = 0; i < subList.size(); i++) {
            rows.remove(parentRow + 1);
            view.removeRow(parentRow + 2);
        }
    }

    @Override
    public PWidget asWidget() {
        return view.asWidget();
    }
}
