// Stand-in for the UI framework's query: criteria, the page asked for, and whether the whole result is wanted.
package com.ponysdk.core.query;

import java.util.ArrayList;
import java.util.List;

public class Query {

    public enum QueryMode {
        PAGINATION,
        FULL_RESULT
    }

    private final List<Criterion> criteria = new ArrayList<>();
    private int pageNum;
    private int pageSize;
    private QueryMode queryMode = QueryMode.PAGINATION;

    public void addCriterion(final Criterion criterion) {
        criteria.add(criterion);
    }

    public void addCriteria(final List<Criterion> criteria) {
        this.criteria.addAll(criteria);
    }

    public List<Criterion> getCriteria() {
        return criteria;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(final int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(final int pageSize) {
        this.pageSize = pageSize;
    }

    public QueryMode getQueryMode() {
        return queryMode;
    }

    public void setQueryMode(final QueryMode queryMode) {
        this.queryMode = queryMode;
    }
}
