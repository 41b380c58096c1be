package com.ixvalio.webappsdk.widgets.datagrid;

import com.ponysdk.core.query.Query;
import com.ponysdk.core.query.Result;

import java.util.List;

/**
 * Returns one page of rows and the full count for a query.
 */
public interface DataProvider<D> {
    Result<List<D>> getData(Query query);
}
