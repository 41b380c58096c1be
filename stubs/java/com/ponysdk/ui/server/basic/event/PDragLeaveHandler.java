// Stand-in for the UI framework's drag handler (DragLeave).
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.EventHandler;

public interface PDragLeaveHandler extends EventHandler {

    void onDragLeave(PDragLeaveEvent event);
}
