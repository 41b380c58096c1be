// Stand-in for the UI framework's PScrollPanel: a panel of one child.
package com.ponysdk.ui.server.basic;

public class PScrollPanel extends PSimplePanel {

    public PScrollPanel() {
    }
}
