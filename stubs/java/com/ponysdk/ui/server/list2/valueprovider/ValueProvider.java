// Stand-in for the UI framework's provider of a column's value from a row's data.
package com.ponysdk.ui.server.list2.valueprovider;

public interface ValueProvider<D, V> {

    V getValue(D data);
}
