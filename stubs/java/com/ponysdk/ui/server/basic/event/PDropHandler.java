// Stand-in for the UI framework's drop handler.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.EventHandler;

public interface PDropHandler extends EventHandler {

    void onDrop(PDropEvent event);
}
