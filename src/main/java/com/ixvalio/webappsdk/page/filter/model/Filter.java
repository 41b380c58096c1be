package com.ixvalio.webappsdk.page.filter.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A saved grid filter ("view"): its name, the table (grid caption) and page it belongs to, and the columns it shows,
 * in order. A table definition is a Filter too: the table name and all the columns of that table.
 */
public class Filter implements Serializable {

    private static final long serialVersionUID = 1L;

    private Serializable ID;
    private String name;
    private String tableName;
    private String pageName;
    private List<FilterColumn> columns = new ArrayList<>();

    public Serializable getID() {
        return ID;
    }

    public void setID(final Serializable ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(final String tableName) {
        this.tableName = tableName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(final String pageName) {
        this.pageName = pageName;
    }

    public List<FilterColumn> getColumns() {
        return columns;
    }

    public void setColumns(final List<FilterColumn> columns) {
        this.columns = columns;
    }
}
