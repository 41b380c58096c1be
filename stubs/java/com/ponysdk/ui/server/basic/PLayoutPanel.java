// Stand-in for the UI framework's PLayoutPanel: a panel of children kept in order.
package com.ponysdk.ui.server.basic;

public class PLayoutPanel extends PComplexPanel {

    public PLayoutPanel() {
    }
}
