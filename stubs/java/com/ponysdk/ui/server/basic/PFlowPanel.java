// Stand-in for the UI framework's PFlowPanel: a panel of children kept in order.
package com.ponysdk.ui.server.basic;

public class PFlowPanel extends PComplexPanel {

    public PFlowPanel() {
    }
}
