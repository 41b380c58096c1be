// Stand-in for the UI framework's query criterion: a property, a value compared with it, and a sort order.
package com.ponysdk.core.query;

public class Criterion {

    private final String pojoProperty;
    private Object value;
    private ComparatorType comparator = ComparatorType.EQ;
    private SortingType sortingType = SortingType.NONE;

    public Criterion(final String pojoProperty) {
        this.pojoProperty = pojoProperty;
    }

    public String getPojoProperty() {
        return pojoProperty;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(final Object value) {
        this.value = value;
    }

    public ComparatorType getComparator() {
        return comparator;
    }

    public void setComparator(final ComparatorType comparator) {
        this.comparator = comparator;
    }

    public SortingType getSortingType() {
        return sortingType;
    }

    public void setSortingType(final SortingType sortingType) {
        this.sortingType = sortingType;
    }
}
