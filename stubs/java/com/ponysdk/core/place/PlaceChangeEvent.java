// Stand-in for the UI framework's event telling that the place has changed.
package com.ponysdk.core.place;

import com.ponysdk.core.event.Event;
import com.ponysdk.core.event.SystemEvent;

public class PlaceChangeEvent extends SystemEvent<PlaceChangeHandler> {

    public static final Event.Type<PlaceChangeHandler> TYPE = new Event.Type<>();

    private final Place newPlace;

    public PlaceChangeEvent(final Object source, final Place newPlace) {
        super(source);
        this.newPlace = newPlace;
    }

    public Place getNewPlace() {
        return newPlace;
    }

    @Override
    public Event.Type<PlaceChangeHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(final PlaceChangeHandler handler) {
        handler.onPlaceChange(this);
    }
}
