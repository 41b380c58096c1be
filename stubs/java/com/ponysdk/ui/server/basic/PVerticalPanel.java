// Stand-in for the UI framework's PVerticalPanel: a panel of children kept in order.
package com.ponysdk.ui.server.basic;

public class PVerticalPanel extends PComplexPanel {

    public PVerticalPanel() {
    }
}
