// Stand-in for the UI framework's handler that receives every event fired on a bus.
package com.ponysdk.core.event;

public interface BroadcastEventHandler {

    void onEvent(Event<?> event);
}
