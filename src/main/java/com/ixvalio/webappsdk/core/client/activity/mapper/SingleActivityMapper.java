/*
 * Maps places to one shared activity: callers register place classes, and getActivity hands back
 * the same lazily built activity for any registered class, or null for any other place.
 */
package com.ixvalio.webappsdk.core.client.activity.mapper;

import com.ponysdk.core.activity.Activity;
import com.ponysdk.core.activity.ActivityMapper;
import com.ponysdk.core.place.Place;

import java.util.HashSet;
import java.util.Set;

public abstract class SingleActivityMapper implements ActivityMapper {

    private final Set<Class<?>> supportedPlaces = new HashSet<>();

    private Activity activity;

    public void registerPlace(final Class<?> supported) {
        supportedPlaces.add(supported);
    }

    @Override
    public Activity getActivity(final Place place) {
        // Matching is on the exact runtime class, so a subclass of a registered place is not
        // supported.
        if (supportedPlaces.contains(place.getClass())) {
            if (activity != null) {
                return activity;
            } else {
                this.activity = newActivity();
                return activity;
            }
        } else {
            return null;
        }
    }

    protected abstract Activity newActivity();

}
