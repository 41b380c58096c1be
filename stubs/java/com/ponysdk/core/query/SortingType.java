// Stand-in for the UI framework's sort order of a query criterion.
package com.ponysdk.core.query;

public enum SortingType {
    NONE,
    ASCENDING,
    DESCENDING
}
