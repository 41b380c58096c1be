// Stand-in for the UI framework's listener of the end of a client loop (one request or push handled).
package com.ponysdk.core.stm;

public interface ClientLoopListener {

    void onLoopEnd();
}
