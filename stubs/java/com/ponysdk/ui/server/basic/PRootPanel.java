// Stand-in for the UI framework's root panel: one per UI session (kept in the UIContext), the top of the widget tree.
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.UIContext;

public class PRootPanel extends PComplexPanel {

    private static final PRootPanel noSession = new PRootPanel();

    private PRootPanel() {
    }

    public static PRootPanel get() {
        final UIContext uiContext = UIContext.get();
        if (uiContext == null) return noSession;
        PRootPanel root = (PRootPanel) uiContext.getAttribute(PRootPanel.class.getName());
        if (root == null) {
            root = new PRootPanel();
            uiContext.setAttribute(PRootPanel.class.getName(), root);
        }
        return root;
    }
}
