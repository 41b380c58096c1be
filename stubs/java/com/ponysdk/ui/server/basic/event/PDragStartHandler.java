// Stand-in for the UI framework's drag handler (DragStart).
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.EventHandler;

public interface PDragStartHandler extends EventHandler {

    void onDragStart(PDragStartEvent event);
}
