// Stand-in for the UI framework's change handler.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.EventHandler;

public interface PChangeHandler extends EventHandler {

    void onChange(PChangeEvent event);
}
