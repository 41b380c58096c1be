// Stand-in for the UI framework's value-change handler.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.EventHandler;

public interface PValueChangeHandler<T> extends EventHandler {

    void onValueChange(PValueChangeEvent<T> event);
}
