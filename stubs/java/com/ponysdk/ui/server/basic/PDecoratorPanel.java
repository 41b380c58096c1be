// Stand-in for the UI framework's PDecoratorPanel: a panel of one child.
package com.ponysdk.ui.server.basic;

public class PDecoratorPanel extends PSimplePanel {

    public PDecoratorPanel() {
    }
}
