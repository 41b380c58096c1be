// Stand-in for the UI framework's default place/token mapping: a page place's token is its own, any other place's is
// its class name; the places seen are kept by token, so a token seen before gives its place back.
package com.ponysdk.core.place;

import com.ponysdk.core.event.EventBus;
import com.ponysdk.impl.webapplication.page.place.PagePlace;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DefaultPlaceHistoryMapper implements PlaceHistoryMapper {

    private final Map<String, Place> placesByToken = new ConcurrentHashMap<>();

    public DefaultPlaceHistoryMapper(final EventBus eventBus) {
    }

    @Override
    public Place getPlace(final String token) {
        return token == null ? null : placesByToken.get(token);
    }

    @Override
    public String getToken(final Place place) {
        final String token = place instanceof PagePlace ? ((PagePlace) place).getToken() : place.getClass().getSimpleName();
        if (token != null) placesByToken.put(token, place);
        return token;
    }
}
