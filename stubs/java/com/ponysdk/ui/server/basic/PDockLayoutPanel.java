// Stand-in for the UI framework's dock layout panel: children kept in order, sized in one unit.
package com.ponysdk.ui.server.basic;

import com.ponysdk.ui.terminal.PUnit;

public class PDockLayoutPanel extends PComplexPanel {

    private final PUnit unit;

    public PDockLayoutPanel(final PUnit unit) {
        this.unit = unit;
    }

    public PUnit getUnit() {
        return unit;
    }
}
