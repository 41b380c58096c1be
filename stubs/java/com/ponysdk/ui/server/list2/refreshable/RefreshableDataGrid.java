// Stand-in for the UI framework's refreshable grid: rows kept by key in a table view (row 0 = headers); setting
// a known key updates its cells through their renderers, a new key adds a row at the end; rows can move.
package com.ponysdk.ui.server.list2.refreshable;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.celltable.SimpleTableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefreshableDataGrid<K, D> implements IsPWidget {

    private final SimpleTableView view;
    private final List<RefreshableDataGridColumnDescriptor<D, ?, ? extends IsPWidget>> columns = new ArrayList<>();
    private final List<K> keys = new ArrayList<>();
    private final Map<K, D> dataByKey = new HashMap<>();
    private final Map<K, List<Cell<?, ? extends IsPWidget>>> cellsByKey = new HashMap<>();

    public RefreshableDataGrid(final SimpleTableView view) {
        this.view = view;
    }

    public void addDataGridColumnDescriptor(final RefreshableDataGridColumnDescriptor<D, ?, ? extends IsPWidget> descriptor) {
        final int column = columns.size();
        columns.add(descriptor);
        if (descriptor.getHeaderCellRenderer() != null) view.setWidget(0, column, descriptor.getHeaderCellRenderer().render());
        for (int row = 0; row < keys.size(); row++) {
            final K key = keys.get(row);
            final Cell<?, ? extends IsPWidget> cell = render(descriptor, row, dataByKey.get(key));
            cellsByKey.get(key).add(cell);
            view.setWidget(row + 1, column, cell.getW());
        }
    }

    private static <D, V, W extends IsPWidget> Cell<V, W> render(final RefreshableDataGridColumnDescriptor<D, V, W> descriptor, final int row, final D data) {
        final V value = descriptor.getValueProvider().getValue(data);
        return new Cell<>(value, descriptor.getCellRenderer().render(row, value));
    }

    @SuppressWarnings("unchecked")
    private static <D, V, W extends IsPWidget> void update(final RefreshableDataGridColumnDescriptor<D, V, W> descriptor, final Cell<?, ?> cell, final D data) {
        final Cell<V, W> c = (Cell<V, W>) cell;
        final V value = descriptor.getValueProvider().getValue(data);
        descriptor.getCellRenderer().update(value, c);
        c.setValue(value);
    }

    public void setData(final K key, final D data) {
        final List<Cell<?, ? extends IsPWidget>> cells = cellsByKey.get(key);
        dataByKey.put(key, data);
        if (cells != null) {
            for (int column = 0; column < columns.size(); column++) {
                update(columns.get(column), cells.get(column), data);
            }
            return;
        }
        final int row = keys.size();
        keys.add(key);
        final List<Cell<?, ? extends IsPWidget>> newCells = new ArrayList<>();
        for (int column = 0; column < columns.size(); column++) {
            final Cell<?, ? extends IsPWidget> cell = render(columns.get(column), row, data);
            newCells.add(cell);
            view.setWidget(row + 1, column, cell.getW());
        }
        cellsByKey.put(key, newCells);
    }

    public D getData(final K key) {
        return dataByKey.get(key);
    }

    /**
     * The row of the key among the data rows (0 for the first), or -1.
     */
    public int getRow(final K key) {
        return keys.indexOf(key);
    }

    public void moveRow(final K key, final int newRow) {
        final int row = keys.indexOf(key);
        if (row < 0 || row == newRow) return;
        keys.remove(row);
        view.removeRow(row + 1);
        keys.add(newRow, key);
        view.insertRow(newRow + 1);
        final List<Cell<?, ? extends IsPWidget>> cells = cellsByKey.get(key);
        for (int column = 0; column < cells.size(); column++) {
            view.setWidget(newRow + 1, column, cells.get(column).getW());
        }
    }

    public void removeByKey(final K key) {
        final int row = keys.indexOf(key);
        if (row < 0) return;
        keys.remove(row);
        dataByKey.remove(key);
        cellsByKey.remove(key);
        view.removeRow(row + 1);
    }

    /**
     * The data of the rows, in row order.
     */
    public List<D> getVisibleItems() {
        final List<D> items = new ArrayList<>();
        for (final K key : keys) {
            items.add(dataByKey.get(key));
        }
        return items;
    }

    public SimpleTableView getListView() {
        return view;
    }

    @Override
    public PWidget asWidget() {
        return view;
    }
}
