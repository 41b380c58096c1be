// Stand-in for the UI framework's drag handler (DragEnter).
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.EventHandler;

public interface PDragEnterHandler extends EventHandler {

    void onDragEnter(PDragEnterEvent event);
}
