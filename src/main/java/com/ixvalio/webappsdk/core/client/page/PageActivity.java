/*
 * Extends the framework page activity so that showing a page whose place implements HasEvent fires
 * that place's event, while the first-show and leaving hooks do nothing.
 */
package com.ixvalio.webappsdk.core.client.page;

import com.ponysdk.core.place.Place;
import com.ponysdk.core.security.Permission;
import com.ixvalio.webappsdk.core.client.page.place.HasEvent;

public abstract class PageActivity extends com.ponysdk.impl.webapplication.page.PageActivity {

    public PageActivity(final String pageId, final String pageUsage) {
        super(pageId, pageUsage);
    }

    public PageActivity(final String pageId, final String pageUsage, final Permission permission) {
        super(pageId, pageUsage, permission);
    }

    @Override
    protected void onShowPage(final Place place) {
        // Places that do not implement HasEvent show the page without firing any event.
        if (place instanceof HasEvent) {
            final HasEvent hasEvent = (HasEvent) place;
            fireEvent(hasEvent.getEvent());
        }
    }

    @Override
    protected void onFirstShowPage() {}

    @Override
    protected void onLeavingPage() {}

}
