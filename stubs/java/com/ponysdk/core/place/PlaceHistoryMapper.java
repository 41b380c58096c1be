// Stand-in for the UI framework's mapping between places and history tokens.
package com.ponysdk.core.place;

public interface PlaceHistoryMapper {

    Place getPlace(String token);

    String getToken(Place place);
}
