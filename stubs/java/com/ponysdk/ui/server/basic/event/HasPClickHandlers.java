// Stand-in for the UI framework's interface of widgets that take click handlers.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.HandlerRegistration;

import java.util.Collection;

public interface HasPClickHandlers {

    HandlerRegistration addClickHandler(PClickHandler handler);

    Collection<PClickHandler> getClickHandlers();
}
