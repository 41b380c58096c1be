// Stand-in for the UI framework's key-up handler.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.EventHandler;

public interface PKeyUpHandler extends EventHandler {

    void onKeyUp(PKeyUpEvent event);
}
