/*
 * Declares, as a PonyService, create, read, update and delete operations on Filter objects, plus a
 * query that takes a PonySDK Query and returns a Result. Every method is declared to throw
 * Exception, so callers must catch it or propagate it.
 */
package com.ixvalio.webappsdk.services.service.filter;

import com.ponysdk.core.query.Query;
import com.ponysdk.core.query.Result;
import com.ponysdk.core.service.PonyService;
import com.ixvalio.webappsdk.page.filter.model.Filter;

import java.io.Serializable;
import java.util.List;

public interface FilterService extends PonyService {

    Filter findTableDefinition(String tableName) throws Exception;

    Result<List<Filter>> findFilters(Query query) throws Exception;

    Filter createFilter(Filter filter) throws Exception;

    Filter readFilter(Serializable id, boolean refresh) throws Exception;

    Filter updateFilter(Filter filter) throws Exception;

    void deleteFilter(Serializable id) throws Exception;

}
