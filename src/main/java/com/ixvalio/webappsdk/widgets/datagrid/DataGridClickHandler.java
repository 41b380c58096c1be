/*
 * Callback for a click on a grid cell with its row, value and key.
 */
package com.ixvalio.webappsdk.widgets.datagrid;

public interface DataGridClickHandler<T> {

    void onClick(int row, T value, String key);
}
