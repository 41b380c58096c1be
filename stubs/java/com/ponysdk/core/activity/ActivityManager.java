// Stand-in for the UI framework's activity manager: on each place change, asks its mapper for the activity of the
// new place, stops the previous one when it differs, and starts it in the display (a place that has no activity
// leaves the display as it is).
package com.ponysdk.core.activity;

import com.ponysdk.core.event.EventBus;
import com.ponysdk.core.place.Place;
import com.ponysdk.core.place.PlaceChangeEvent;
import com.ponysdk.core.place.PlaceChangeHandler;
import com.ponysdk.ui.server.basic.PAcceptsOneWidget;

public class ActivityManager implements PlaceChangeHandler {

    private final ActivityMapper mapper;
    private PAcceptsOneWidget display;
    private Activity current;

    public ActivityManager(final ActivityMapper mapper, final EventBus eventBus) {
        this.mapper = mapper;
        eventBus.addHandler(PlaceChangeEvent.TYPE, this);
    }

    public void setDisplay(final PAcceptsOneWidget display) {
        this.display = display;
    }

    @Override
    public void onPlaceChange(final PlaceChangeEvent event) {
        final Place place = event.getNewPlace();
        final Activity activity = mapper.getActivity(place);
        if (activity == null) return;
        if (current != null && current != activity) current.stop();
        current = activity;
        if (display != null) activity.start(display, place);
    }
}
