// Stand-in for the UI framework's selection handler.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.EventHandler;

public interface PSelectionHandler<T> extends EventHandler {

    void onSelection(PSelectionEvent<T> event);
}
