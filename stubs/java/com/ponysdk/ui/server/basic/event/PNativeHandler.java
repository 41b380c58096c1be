// Stand-in for the UI framework's handler of native (terminal-side script) events.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.EventHandler;

public interface PNativeHandler extends EventHandler {

    void onNativeEvent(PNativeEvent event);
}
