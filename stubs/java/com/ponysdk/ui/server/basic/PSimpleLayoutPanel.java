// Stand-in for the UI framework's PSimpleLayoutPanel: a panel of one child.
package com.ponysdk.ui.server.basic;

public class PSimpleLayoutPanel extends PSimplePanel {

    public PSimpleLayoutPanel() {
    }
}
