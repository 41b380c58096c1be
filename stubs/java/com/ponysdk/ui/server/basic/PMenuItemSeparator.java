// Stand-in for the UI framework's separator between menu items.
package com.ponysdk.ui.server.basic;

public class PMenuItemSeparator extends PWidget {

    public PMenuItemSeparator() {
    }
}
