// Stand-in for the UI framework's click handler.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.EventHandler;

public interface PClickHandler extends EventHandler {

    void onClick(PClickEvent event);
}
