// Stand-in for the UI framework's place of a named page; its history token is the page name.
package com.ponysdk.impl.webapplication.page.place;

import com.ponysdk.core.place.Place;

public class PagePlace implements Place {

    private final String pageName;

    public PagePlace(final String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

    public String getToken() {
        return pageName;
    }
}
