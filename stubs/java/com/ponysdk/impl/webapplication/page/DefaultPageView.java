// Stand-in for the UI framework's page view: a panel headed by the page title.
package com.ponysdk.impl.webapplication.page;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PWidget;

public class DefaultPageView implements IsPWidget {

    private final PFlowPanel panel = new PFlowPanel();
    private final PLabel title = new PLabel();

    public DefaultPageView() {
        panel.add(title);
    }

    public void setPageTitle(final String pageTitle) {
        title.setText(pageTitle);
    }

    @Override
    public PWidget asWidget() {
        return panel;
    }
}
