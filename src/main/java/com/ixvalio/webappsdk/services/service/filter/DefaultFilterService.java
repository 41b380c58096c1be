package com.ixvalio.webappsdk.services.service.filter;

import com.ixvalio.webappsdk.core.shared.tools.QueryTools;
import com.ixvalio.webappsdk.page.filter.model.Filter;
import com.ixvalio.webappsdk.page.filter.model.FilterColumn;
import com.ponysdk.core.query.Query;
import com.ponysdk.core.query.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The saved filters kept in memory for the life of the server (one store for every user), found through
 * PonyServiceRegistry once declared as a bean beside SpringProxyBuilder. Table definitions (the columns of each
 * grid, by grid caption) are given as a setting. Callers get copies: a filter changes only through this service.
 */
public class DefaultFilterService implements FilterService {

    private final AtomicLong ids = new AtomicLong();
    private final Map<Serializable, Filter> filters = new LinkedHashMap<>();
    private Map<String, List<String>> tableDefinitions = new LinkedHashMap<>();

    /**
     * The column captions of each table, in the grid's order, by table name (the grid's caption).
     */
    public void setTableDefinitions(final Map<String, List<String>> tableDefinitions) {
        this.tableDefinitions = tableDefinitions;
    }

    /**
     * An unknown table has no columns.
     */
    @Override
    public Filter findTableDefinition(final String tableName) {
        final Filter definition = new Filter();
        definition.setTableName(tableName);
        final List<String> columns = tableDefinitions.get(tableName);
        if (columns != null) {
            for (int i = 0; i < columns.size(); i++) {
                definition.getColumns().add(new FilterColumn(columns.get(i), i + 1));
            }
        }
        return definition;
    }

    /**
     * Filters found as a grid query finds its rows (see QueryTools.select).
     */
    @Override
    public synchronized Result<List<Filter>> findFilters(final Query query) {
        final List<Filter> copies = new ArrayList<>();
        for (final Filter filter : filters.values()) {
            copies.add(copy(filter));
        }
        return QueryTools.select(copies, query);
    }

    @Override
    public synchronized Filter createFilter(final Filter filter) {
        final Filter stored = copy(filter);
        stored.setID(ids.incrementAndGet());
        filters.put(stored.getID(), stored);
        return copy(stored);
    }

    /**
     * Null when there is no filter with that id. The columns always come with it.
     */
    @Override
    public synchronized Filter readFilter(final Serializable id, final boolean refresh) {
        final Filter stored = filters.get(id);
        return stored == null ? null : copy(stored);
    }

    @Override
    public synchronized Filter updateFilter(final Filter filter) {
        if (!filters.containsKey(filter.getID())) throw new IllegalArgumentException("No filter " + filter.getID());
        final Filter stored = copy(filter);
        filters.put(stored.getID(), stored);
        return copy(stored);
    }

    @Override
    public synchronized void deleteFilter(final Serializable id) {
        filters.remove(id);
    }

    /**
     * Columns are kept in rank order.
     */
    private static Filter copy(final Filter filter) {
        final Filter copy = new Filter();
        copy.setID(filter.getID());
        copy.setName(filter.getName());
        copy.setTableName(filter.getTableName());
        copy.setPageName(filter.getPageName());
        final List<FilterColumn> columns = new ArrayList<>(filter.getColumns());
        columns.sort(Comparator.comparingInt(FilterColumn::getRank));
        copy.setColumns(columns);
        return copy;
    }
}
