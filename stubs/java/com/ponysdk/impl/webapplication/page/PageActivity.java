// Stand-in for the UI framework's page activity: a named page in categories, shown in its page view when the
// permission is granted; hooks for the first show, each show and leaving the page.
package com.ponysdk.impl.webapplication.page;

import com.ponysdk.core.activity.AbstractActivity;
import com.ponysdk.core.place.Place;
import com.ponysdk.core.security.Permission;
import com.ponysdk.core.security.SecurityManager;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PAcceptsOneWidget;

import java.util.Collection;
import java.util.Collections;

/**
 * start shows the page only when SecurityManager grants the permission; onFirstShowPage runs once
 * per activity, before the first onShowPage; stop only calls onLeavingPage; the view is null until
 * afterContextInitialized builds one, unless a subclass set it.
 */
public abstract class PageActivity extends AbstractActivity implements InitializingActivity {

    protected final String pageName;
    protected final Collection<String> pageCategories;
    protected final Permission permission;
    protected DefaultPageView pageView;
    private boolean firstShowDone;

    public PageActivity(final String pageName, final String pageCategory) {
        this(pageName, pageCategory, Permission.ALLOWED);
    }

    public PageActivity(final String pageName, final String pageCategory, final Permission permission) {
        this(pageName, Collections.singleton(pageCategory), permission);
    }

    public PageActivity(final String pageName, final Collection<String> pageCategories, final Permission permission) {
        this.pageName = pageName;
        this.pageCategories = pageCategories;
        this.permission = permission;
    }

    @Override
    public void afterContextInitialized() {
        if (pageView == null) pageView = new DefaultPageView();
    }

    @Override
    public void start(final PAcceptsOneWidget world, final Place place) {
        if (SecurityManager.checkPermission(permission)) super.start(world, place);
    }

    @Override
    public void stop() {
        onLeavingPage();
    }

    @Override
    protected IsPWidget buildView() {
        return pageView;
    }

    @Override
    protected void updateView(final Place place) {
        if (!firstShowDone) {
            firstShowDone = true;
            onFirstShowPage();
        }
        onShowPage(place);
    }

    protected void onFirstShowPage() {
    }

    protected void onShowPage(final Place place) {
    }

    protected void onLeavingPage() {
    }
}
