// Stand-in for the UI framework's older provider of a column's value from a row's data.
package com.ponysdk.ui.server.list.valueprovider;

public interface ValueProvider<T, V> {

    V getValue(T data);
}
