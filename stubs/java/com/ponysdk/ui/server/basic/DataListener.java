// Stand-in for the UI framework's listener of the data pushed to a UI session.
package com.ponysdk.ui.server.basic;

public interface DataListener {

    void onData(Object data);
}
