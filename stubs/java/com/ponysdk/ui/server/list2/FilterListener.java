// Stand-in for the UI framework's listener of filter and sort changes made in a grid's headers.
package com.ponysdk.ui.server.list2;

public interface FilterListener {

    void onFilterChange();

    void onSort(Sortable sortable);
}
