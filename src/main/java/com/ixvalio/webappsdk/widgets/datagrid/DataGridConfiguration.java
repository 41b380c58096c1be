/*
 * Holds data-grid settings: a fixed data provider plus selection, sub-list and page-size flags.
 * The one-argument constructor keeps the defaults of selection on, sub-lists off and 20 rows per
 * page; the four-argument one sets all of them.
 */
package com.ixvalio.webappsdk.widgets.datagrid;

public class DataGridConfiguration<D> {

    /**
     * Final, so the provider is fixed at construction while the flags remain mutable.
     */
    final DataProvider<D> dataProvider;

    boolean enableSelection = true; // DEFAULT
    boolean enableSubList = false; // DEFAULT
    int pageSize = 20; // DEFAULT

    public DataGridConfiguration(DataProvider<D> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public DataGridConfiguration(DataProvider<D> dataProvider, boolean enableSelection, boolean enableSubList, int pageSize) {
        this.dataProvider = dataProvider;
        this.enableSelection = enableSelection;
        this.enableSubList = enableSubList;
        this.pageSize = pageSize;
    }

    public boolean isEnableSelection() {
        return enableSelection;
    }

    public void setEnableSelection(boolean enableSelection) {
        this.enableSelection = enableSelection;
    }

    public boolean isEnableSubList() {
        return enableSubList;
    }

    public void setEnableSubList(boolean enableSubList) {
        this.enableSubList = enableSubList;
    }

    public DataProvider<D> getDataProvider() {
        return dataProvider;
    }
}
