// Stand-in for the UI framework's PAbsolutePanel: a panel of children kept in order.
package com.ponysdk.ui.server.basic;

public class PAbsolutePanel extends PComplexPanel {

    public PAbsolutePanel() {
    }
}
