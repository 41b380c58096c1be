/*
 * Place on the edit page for a new filter, carrying the table name it targets instead of a filter
 * ID.
 */
package com.ixvalio.webappsdk.page.filter.place;

public class CreateFilterPlace extends AbstractFilterPlace {

    private final String filterTableName;

    public CreateFilterPlace(final String editPageName, final String filterPageName, final String filterTableName) {
        super(editPageName, filterPageName);
        this.filterTableName = filterTableName;
    }

    public String getFilterTableName() {
        return filterTableName;
    }

}
