/*
 * Base place for filter editing: PagePlace receives the edit page's name as its target, and the
 * filter page's name is kept alongside for getFilterPageName.
 */
package com.ixvalio.webappsdk.page.filter.place;

import com.ponysdk.impl.webapplication.page.place.PagePlace;

public class AbstractFilterPlace extends PagePlace {

    private final String filterPageName;

    public AbstractFilterPlace(final String editPageName, final String filterPageName) {
        super(editPageName);
        this.filterPageName = filterPageName;
    }

    public String getFilterPageName() {
        return filterPageName;
    }
}
