/*
 * Base page activity for grid pages that fills in a default page view and then calls a subclass
 * hook. The constructors without a permission grant Permission.ALLOWED, and a single category is
 * wrapped in a one-element set.
 */
package com.ixvalio.webappsdk.widgets.datagrid;

import com.ponysdk.core.security.Permission;
import com.ponysdk.impl.webapplication.page.DefaultPageView;
import com.ponysdk.impl.webapplication.page.PageActivity;

import java.util.Collection;
import java.util.Collections;

public abstract class DataGridPageActivity extends PageActivity {

    public DataGridPageActivity(String pageName, String pageCategory) {
        super(pageName, Collections.singleton(pageCategory), Permission.ALLOWED);
    }

    public DataGridPageActivity(String pageName, String pageCategory, Permission permission) {
        super(pageName, Collections.singleton(pageCategory), permission);
    }

    public DataGridPageActivity(String pageName, Collection<String> pageCategories) {
        super(pageName, pageCategories, Permission.ALLOWED);
    }

    public DataGridPageActivity(String pageName, Collection<String> pageCategories, Permission permission) {
        super(pageName, pageCategories, permission);
    }

    /**
     * Empty hook for subclasses; it runs after the page view has been ensured.
     */
    protected void onInitialization() {}

    protected void onLeavingPage() {}

    @Override
    public void afterContextInitialized() {
        // A view set earlier is kept; only a missing one is replaced by a default view titled with
        // the page name.
        if (pageView == null) {
            pageView = new DefaultPageView();
            pageView.setPageTitle(pageName);
        }

        onInitialization();
    }
}
