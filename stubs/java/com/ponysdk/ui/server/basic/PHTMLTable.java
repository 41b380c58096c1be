// Stand-in for the UI framework's table base: rows of cells holding widgets, with row and cell style names and column spans;
// rows can be inserted and removed (the rows below move).
package com.ponysdk.ui.server.basic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class PHTMLTable extends PWidget {

    private final List<Row> rows = new ArrayList<>();
    private final CellFormatter cellFormatter = new CellFormatter();
    private final RowFormatter rowFormatter = new RowFormatter();

    private static final class Row {

        final TreeMap<Integer, PWidget> cells = new TreeMap<>();
        final Map<Integer, Set<String>> cellStyles = new TreeMap<>();
        final Map<Integer, Integer> colSpans = new TreeMap<>();
        final Set<String> styles = new LinkedHashSet<>();
    }

    private Row row(final int row) {
        while (rows.size() <= row) {
            rows.add(new Row());
        }
        return rows.get(row);
    }

    public void setWidget(final int row, final int column, final IsPWidget widget) {
        final Row r = row(row);
        final PWidget old = r.cells.get(column);
        if (old != null) removeChild(old);
        if (widget == null) return;
        final PWidget w = widget.asWidget();
        adopt(w);
        r.cells.put(column, w);
    }

    public PWidget getWidget(final int row, final int column) {
        return row < rows.size() ? rows.get(row).cells.get(column) : null;
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getCellCount(final int row) {
        return row < rows.size() && !rows.get(row).cells.isEmpty() ? rows.get(row).cells.lastKey() + 1 : 0;
    }

    public void insertRow(final int beforeRow) {
        rows.add(beforeRow, new Row());
    }

    public void removeRow(final int row) {
        final Row r = rows.remove(row);
        for (final PWidget w : r.cells.values()) {
            w.parent = null;
        }
    }

    public void clear() {
        for (final Row r : rows) {
            for (final PWidget w : r.cells.values()) {
                w.parent = null;
            }
        }
        rows.clear();
    }

    @Override
    boolean removeChild(final PWidget child) {
        for (final Row r : rows) {
            if (r.cells.values().remove(child)) {
                child.parent = null;
                return true;
            }
        }
        return false;
    }

    /**
     * The cell widgets, row by row.
     */
    @Override
    public List<PWidget> getChildren() {
        final List<PWidget> children = new ArrayList<>();
        for (final Row r : rows) {
            children.addAll(r.cells.values());
        }
        return Collections.unmodifiableList(children);
    }

    public CellFormatter getCellFormatter() {
        return cellFormatter;
    }

    public RowFormatter getRowFormatter() {
        return rowFormatter;
    }

    public class CellFormatter {

        public void addStyleName(final int row, final int column, final String styleName) {
            row(row).cellStyles.computeIfAbsent(column, c -> new LinkedHashSet<>()).add(styleName);
        }

        public void removeStyleName(final int row, final int column, final String styleName) {
            final Set<String> styles = row(row).cellStyles.get(column);
            if (styles != null) styles.remove(styleName);
        }

        public void setColSpan(final int row, final int column, final int colSpan) {
            row(row).colSpans.put(column, colSpan);
        }

        public int getColSpan(final int row, final int column) {
            return row < rows.size() ? rows.get(row).colSpans.getOrDefault(column, 1) : 1;
        }

        public Set<String> getStyleNames(final int row, final int column) {
            final Set<String> styles = row < rows.size() ? rows.get(row).cellStyles.get(column) : null;
            return styles == null ? Collections.emptySet() : Collections.unmodifiableSet(styles);
        }
    }

    public class RowFormatter {

        public void addStyleName(final int row, final String styleName) {
            row(row).styles.add(styleName);
        }

        public void removeStyleName(final int row, final String styleName) {
            row(row).styles.remove(styleName);
        }

        public Set<String> getStyleNames(final int row) {
            return row < rows.size() ? Collections.unmodifiableSet(rows.get(row).styles) : Collections.emptySet();
        }
    }
}
