/*
 * Targets the filter page itself and carries the ID of the filter to apply; unlike the edit and
 * create places, it extends PagePlace directly.
 */
package com.ixvalio.webappsdk.page.filter.place;

import com.ponysdk.impl.webapplication.page.place.PagePlace;

import java.io.Serializable;

public class ApplyFilterPlace extends PagePlace {

    private final Serializable filterID;

    public ApplyFilterPlace(final String filterPageName, final Serializable filterID) {
        super(filterPageName);
        this.filterID = filterID;
    }

    public Serializable getFilterID() {
        return filterID;
    }
}
