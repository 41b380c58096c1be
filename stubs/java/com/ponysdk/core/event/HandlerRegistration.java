// Stand-in for the UI framework's handle that removes a registered handler.
package com.ponysdk.core.event;

public interface HandlerRegistration {

    void removeHandler();
}
