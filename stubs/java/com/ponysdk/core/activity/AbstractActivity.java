// Stand-in for the UI framework's base activity: builds its view once, puts it in the display and updates it for
// each place.
package com.ponysdk.core.activity;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.Event;
import com.ponysdk.core.place.Place;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PAcceptsOneWidget;

public abstract class AbstractActivity implements Activity {

    protected PAcceptsOneWidget world;
    private IsPWidget view;

    @Override
    public void start(final PAcceptsOneWidget world, final Place place) {
        this.world = world;
        if (view == null) view = buildView();
        world.setWidget(view);
        updateView(place);
    }

    @Override
    public void stop() {
    }

    protected abstract IsPWidget buildView();

    protected abstract void updateView(Place place);

    protected void fireEvent(final Event<?> event) {
        UIContext.fireEvent(event);
    }
}
