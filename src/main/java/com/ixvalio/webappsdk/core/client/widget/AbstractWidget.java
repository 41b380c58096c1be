/*
 * Base widget that turns show and leave calls into hooks: onFirstShow runs once, before the first
 * onShow, and shown records whether show or leave was called last.
 */
package com.ixvalio.webappsdk.core.client.widget;

import com.ponysdk.core.place.Place;
import com.ponysdk.impl.webapplication.page.InitializingActivity;

public abstract class AbstractWidget implements Widget, InitializingActivity {

    protected boolean shown = false;

    /**
     * Set only after onFirstShow returns, so later show calls skip it; leave never resets it.
     */
    protected boolean started = false;

    @Override
    public void show(final Place place) {
        if (!started) {
            onFirstShow();
            started = true;
        }
        shown = true;
        onShow(place);
    }

    @Override
    public void leave() {
        shown = false;
        onLeave();
    }

    @Override
    public boolean isShown() {
        return shown;
    }

    protected void onInitialization() {}

    protected void onFirstShow() {
        // nothing
    }

    protected void onShow(final Place place) {
        // nothing
    }

    protected void onLeave() {
        // nothing
    }

    /**
     * Final, so subclasses put their setup in onInitialization and cannot replace this entry
     * point.
     */
    @Override
    public final void afterContextInitialized() {
        onInitialization();
    }

}
