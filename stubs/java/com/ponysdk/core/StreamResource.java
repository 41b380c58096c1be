// Stand-in for the UI framework's stream resource: registers a handler in the current UI session, answered
// once at /stream?ui=<UI session id>&id=<stream id>.
package com.ponysdk.core;

import com.ponysdk.core.event.StreamHandler;

public class StreamResource {

    private int streamID;

    public void open(final StreamHandler streamHandler) {
        streamID = UIContext.get().registerStream(streamHandler);
    }

    public int getStreamID() {
        return streamID;
    }
}
