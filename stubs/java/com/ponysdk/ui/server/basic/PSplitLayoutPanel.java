// Stand-in for the UI framework's split layout panel: a dock layout panel with splitters.
package com.ponysdk.ui.server.basic;

import com.ponysdk.ui.terminal.PUnit;

public class PSplitLayoutPanel extends PDockLayoutPanel {

    public PSplitLayoutPanel(final PUnit unit) {
        super(unit);
    }
}
