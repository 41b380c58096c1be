package com.ixvalio.webappsdk.core.shared.comparator;

import com.ixvalio.webappsdk.core.shared.tools.comparator.SafeComparator;

/**
 * Natural order where the values are Comparable, else the order of their text; null sorts first.
 */
public class Comparator<T> extends SafeComparator<T> {

    public Comparator() {
        super(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(final T o1, final T o2) {
        if (!comparable(o1, o2)) return compareNull(o1, o2);
        if (o1 instanceof Comparable) return safeCompare((Comparable<Object>) o1, o2);
        return o1.toString().compareTo(o2.toString());
    }
}
