// Stand-in for the UI framework's handler of place changes.
package com.ponysdk.core.place;

import com.ponysdk.core.event.EventHandler;

public interface PlaceChangeHandler extends EventHandler {

    void onPlaceChange(PlaceChangeEvent event);
}
