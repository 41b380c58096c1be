// Stand-in for the UI framework's shortcut asking, on the current UI session's bus, to go to a place.
package com.ponysdk.core.place;

import com.ponysdk.core.UIContext;

public class PlaceChangeRequest {

    public static void fire(final Object source, final Place place) {
        UIContext.fireEvent(new PlaceChangeRequestEvent(source, place));
    }
}
