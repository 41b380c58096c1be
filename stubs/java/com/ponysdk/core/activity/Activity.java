// Stand-in for the UI framework's activity: what is shown in a display for a place, until it is stopped.
package com.ponysdk.core.activity;

import com.ponysdk.core.place.Place;
import com.ponysdk.ui.server.basic.PAcceptsOneWidget;

public interface Activity {

    void start(PAcceptsOneWidget world, Place place);

    void stop();
}
