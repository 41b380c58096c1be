/*
 * Targets the filter page by its name and carries no other data.
 */
package com.ixvalio.webappsdk.page.filter.place;

import com.ponysdk.impl.webapplication.page.place.PagePlace;

public class ClearCurrentFilterPlace extends PagePlace {

    public ClearCurrentFilterPlace(final String filterPageName) {
        super(filterPageName);
    }
}
