package com.ixvalio.webappsdk.core.shared.tools;

import com.ponysdk.core.query.ComparatorType;
import com.ponysdk.core.query.Criterion;
import com.ponysdk.core.query.Query;
import com.ponysdk.core.query.Result;
import com.ponysdk.core.query.SortingType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Runs a grid query on beans held in memory.
 */
public final class QueryTools {

    private QueryTools() {
    }

    /**
     * Criteria with a value keep the beans whose property equals it (or is at least / at most it, for GE / LE);
     * criteria with a sorting type sort on their property, the first one first; in PAGINATION mode only the page asked
     * for is kept. The full size is the number of beans kept before paging.
     */
    public static <T> Result<List<T>> select(final Collection<T> beans, final Query query) {
        final List<T> kept = new ArrayList<>();
        for (final T bean : beans) {
            if (matches(bean, query.getCriteria())) kept.add(bean);
        }
        Comparator<T> order = null;
        for (final Criterion criterion : query.getCriteria()) {
            if (criterion.getSortingType() == SortingType.NONE) continue;
            Comparator<T> comparator = Comparator.comparing(bean -> valueOf(bean, criterion.getPojoProperty()),
                                                            Comparator.nullsFirst(Comparator.naturalOrder()));
            if (criterion.getSortingType() == SortingType.DESCENDING) comparator = comparator.reversed();
            order = order == null ? comparator : order.thenComparing(comparator);
        }
        if (order != null) kept.sort(order);
        final Result<List<T>> result = new Result<>();
        result.setFullSize(kept.size());
        if (query.getQueryMode() == Query.QueryMode.PAGINATION && query.getPageSize() > 0) {
            final int from = Math.min(kept.size(), query.getPageNum() * query.getPageSize());
            result.setData(new ArrayList<>(kept.subList(from, Math.min(kept.size(), from + query.getPageSize()))));
        } else {
            result.setData(kept);
        }
        return result;
    }

    private static boolean matches(final Object bean, final List<Criterion> criteria) {
        for (final Criterion criterion : criteria) {
            if (criterion.getValue() == null) continue;
            final Comparable<Object> value = valueOf(bean, criterion.getPojoProperty());
            if (value == null) return false;
            final int comparison = value.compareTo(criterion.getValue());
            if (criterion.getComparator() == ComparatorType.GE ? comparison < 0
                    : criterion.getComparator() == ComparatorType.LE ? comparison > 0 : comparison != 0) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static Comparable<Object> valueOf(final Object bean, final String property) {
        try {
            return (Comparable<Object>) PropertyUtilTools.getValue(bean, property);
        } catch (final Exception e) {
            throw new IllegalArgumentException("Cannot query on " + property, e);
        }
    }
}
