// Stand-in for the UI framework's focus handler.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.EventHandler;

public interface PFocusHandler extends EventHandler {

    void onFocus(PFocusEvent event);
}
