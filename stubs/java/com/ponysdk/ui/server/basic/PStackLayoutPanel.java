// Stand-in for the UI framework's stack layout panel: children kept in order, sized in one unit.
package com.ponysdk.ui.server.basic;

import com.ponysdk.ui.terminal.PUnit;

public class PStackLayoutPanel extends PComplexPanel {

    private final PUnit unit;

    public PStackLayoutPanel(final PUnit unit) {
        this.unit = unit;
    }

    public PUnit getUnit() {
        return unit;
    }
}
