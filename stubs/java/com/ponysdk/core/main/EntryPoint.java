// Stand-in for the UI framework's entry point: what a UI session starts.
package com.ponysdk.core.main;

import com.ponysdk.core.UIContext;

public interface EntryPoint {

    void start(UIContext uiContext);

    void restart(UIContext uiContext);
}
