/*
 * A widget that is shown for a Place, later left, and reports whether it is shown.
 */
package com.ixvalio.webappsdk.core.client.widget;

import com.ponysdk.core.place.Place;
import com.ponysdk.ui.server.basic.IsPWidget;

public interface Widget extends IsPWidget {

    void show(Place place);

    void leave();

    boolean isShown();

}
