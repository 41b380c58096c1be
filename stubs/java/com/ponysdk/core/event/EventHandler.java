// Stand-in for the UI framework's marker of event handlers.
package com.ponysdk.core.event;

public interface EventHandler {
}
