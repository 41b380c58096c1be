// Stand-in for the UI framework's command run by a menu item.
package com.ponysdk.ui.server.basic;

public interface PCommand {

    void execute();
}
