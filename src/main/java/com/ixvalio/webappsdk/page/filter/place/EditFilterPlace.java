/*
 * Place on the edit page for an existing filter, identified by its ID; FilterCellRenderer builds
 * one for each row's Edit item.
 */
package com.ixvalio.webappsdk.page.filter.place;

import java.io.Serializable;

public class EditFilterPlace extends AbstractFilterPlace {

    private final Serializable filterID;

    public EditFilterPlace(final String editPageName, final String filterPageName, final Serializable filterID) {
        super(editPageName, filterPageName);
        this.filterID = filterID;
    }

    public Serializable getFilterID() {
        return filterID;
    }
}
