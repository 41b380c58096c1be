/*
 * Base for comparators that must order null values, letting the subclass choose whether nulls sort
 * first or last.
 */
package com.ixvalio.webappsdk.core.shared.tools.comparator;

import java.util.Comparator;

public abstract class SafeComparator<T> implements Comparator<T> {

    private final boolean nullIsLow;

    public SafeComparator(final boolean nullIsLow) {
        this.nullIsLow = nullIsLow;
    }

    public boolean comparable(final Object o1, final Object o2) {
        return !(o1 == null || o2 == null);
    }

    public int compareNull(final Object o1, final Object o2) {
        if (o1 == null && o2 == null) return 0;

        // With nullIsLow true, a null o1 sorts before any value.
        if (o1 == null) return nullIsLow ? -1 : 1;

        return nullIsLow ? 1 : -1;
    }

    /**
     * For example, safeCompare(null, 5) returns -1 when nullIsLow is true and 1 when it is false.
     */
    public <X> int safeCompare(final Comparable<X> o1, final X o2) {
        if (!comparable(o1, o2)) return compareNull(o1, o2);
        return o1.compareTo(o2);
    }
}
