// Stand-in for the UI framework's PFocusPanel: a panel of one child.
package com.ponysdk.ui.server.basic;

public class PFocusPanel extends PSimplePanel {

    public PFocusPanel() {
    }
}
