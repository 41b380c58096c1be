// Stand-in for the UI framework's blur handler.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.EventHandler;

public interface PBlurHandler extends EventHandler {

    void onBlur(PBlurEvent event);
}
