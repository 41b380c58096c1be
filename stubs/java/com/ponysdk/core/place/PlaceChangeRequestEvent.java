// Stand-in for the UI framework's event asking to go to a place; the PlaceController on the bus goes there.
package com.ponysdk.core.place;

import com.ponysdk.core.event.Event;
import com.ponysdk.core.event.EventHandler;
import com.ponysdk.core.event.SystemEvent;

public class PlaceChangeRequestEvent extends SystemEvent<PlaceChangeRequestEvent.Handler> {

    public static final Event.Type<Handler> TYPE = new Event.Type<>();

    public interface Handler extends EventHandler {

        void onPlaceChangeRequest(PlaceChangeRequestEvent event);
    }

    private final Place place;

    public PlaceChangeRequestEvent(final Object source, final Place place) {
        super(source);
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }

    @Override
    public Event.Type<Handler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(final Handler handler) {
        handler.onPlaceChangeRequest(this);
    }
}
