// Stand-in for the UI framework's PHorizontalPanel: a panel of children kept in order.
package com.ponysdk.ui.server.basic;

public class PHorizontalPanel extends PComplexPanel {

    public PHorizontalPanel() {
    }
}
