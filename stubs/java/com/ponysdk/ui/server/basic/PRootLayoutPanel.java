// Stand-in for the UI framework's root layout panel: one per UI session (kept in the UIContext).
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.UIContext;

public class PRootLayoutPanel extends PComplexPanel {

    private static final PRootLayoutPanel noSession = new PRootLayoutPanel();

    private PRootLayoutPanel() {
    }

    public static PRootLayoutPanel get() {
        final UIContext uiContext = UIContext.get();
        if (uiContext == null) return noSession;
        PRootLayoutPanel root = (PRootLayoutPanel) uiContext.getAttribute(PRootLayoutPanel.class.getName());
        if (root == null) {
            root = new PRootLayoutPanel();
            uiContext.setAttribute(PRootLayoutPanel.class.getName(), root);
        }
        return root;
    }
}
