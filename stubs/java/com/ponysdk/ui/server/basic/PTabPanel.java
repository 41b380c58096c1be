// Stand-in for the UI framework's older tab panel: same behaviour as the tab layout panel.
package com.ponysdk.ui.server.basic;

public class PTabPanel extends PTabLayoutPanel {

    public PTabPanel() {
    }
}
