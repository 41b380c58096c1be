// Stand-in for the UI framework's interface of what a grid can sort by.
package com.ponysdk.ui.server.list2;

import com.ponysdk.core.query.SortingType;

public interface Sortable {

    void sort(SortingType sortingType);
}
