/*
 * Wraps a paged query result whose list data is never returned as null, so callers can iterate it
 * directly.
 */
package com.ixvalio.webappsdk.core.shared.query;

import com.ponysdk.core.query.Result;

import java.util.Collections;
import java.util.List;

public class SearchResult<T> extends Result<List<T>> {

    @Override
    public List<T> getData() {
        final List<T> collection = super.getData();
        // A result with no data set reads as an empty, unmodifiable list.
        if (collection == null) return Collections.emptyList();
        return collection;
    }
}
