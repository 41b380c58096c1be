// Stand-in for the UI framework's place controller: goes to the requested places, keeps where the user is and tells
// the bus of each change.
package com.ponysdk.core.place;

import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.PHistory;

public class PlaceController implements PlaceChangeRequestEvent.Handler {

    private final EventBus eventBus;
    private Place where;

    public PlaceController(final PHistory history, final EventBus eventBus) {
        this.eventBus = eventBus;
        eventBus.addHandler(PlaceChangeRequestEvent.TYPE, this);
    }

    public Place getWhere() {
        return where;
    }

    public void goTo(final Place place) {
        where = place;
        eventBus.fireEvent(new PlaceChangeEvent(this, place));
    }

    @Override
    public void onPlaceChangeRequest(final PlaceChangeRequestEvent event) {
        goTo(event.getPlace());
    }
}
