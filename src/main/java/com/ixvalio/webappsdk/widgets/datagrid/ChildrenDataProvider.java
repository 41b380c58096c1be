/*
 * Supplies child rows for an expanded parent row in a grid.
 */
package com.ixvalio.webappsdk.widgets.datagrid;

import java.util.List;

public interface ChildrenDataProvider<D> {
    List<D> getChildren(D data);
}
