// Stand-in for the UI framework's choice of the activity that shows a place (null when none does).
package com.ponysdk.core.activity;

import com.ponysdk.core.place.Place;

public interface ActivityMapper {

    Activity getActivity(Place place);
}
