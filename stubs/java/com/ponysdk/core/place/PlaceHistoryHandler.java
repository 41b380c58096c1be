// Stand-in for the UI framework's link between places and history: each place change becomes the history token, and
// a history token changed from outside goes to its place.
package com.ponysdk.core.place;

import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.PHistory;

public class PlaceHistoryHandler implements PlaceChangeHandler, PHistory.HistoryListener {

    private final PHistory history;
    private final PlaceHistoryMapper mapper;
    private final PlaceController placeController;

    public PlaceHistoryHandler(final PHistory history, final PlaceHistoryMapper mapper, final PlaceController placeController,
            final EventBus eventBus) {
        this.history = history;
        this.mapper = mapper;
        this.placeController = placeController;
        eventBus.addHandler(PlaceChangeEvent.TYPE, this);
        history.addHistoryListener(this);
    }

    @Override
    public void onPlaceChange(final PlaceChangeEvent event) {
        final String token = mapper.getToken(event.getNewPlace());
        if (token != null) history.newItem(token, false);
    }

    @Override
    public void onHistoryChanged(final String token) {
        final Place place = mapper.getPlace(token);
        if (place != null) placeController.goTo(place);
    }
}
