/*
 * Carries the visibility state of a mobile app template's menu and popup as a system event, and
 * hands it to each handler registered under the shared TYPE. A sender builds the event with both
 * flags or sets them through the chaining setters, and the event system calls dispatch, which
 * passes the event to onMobileAppEvent. The main view counts as shown exactly when neither the
 * menu nor the popup is.
 */
package com.ixvalio.webappsdk.widgets.template.mobileapp.event;

import com.ponysdk.core.event.Event;
import com.ponysdk.core.event.EventHandler;
import com.ponysdk.core.event.SystemEvent;

public class MobileAppEvent extends SystemEvent<MobileAppEvent.MobileAppHandler> {

    public static final Event.Type<MobileAppHandler> TYPE = new Event.Type<MobileAppHandler>();

    //////////////////////////////////////////////////////////////////////
    // ////////////////////////// PRIVATE FIELDS /////////////////////////
    // ////////////////////////////////////////////////////////////////////

    private boolean menuShown;
    private boolean popupShown;

    //////////////////////////////////////////////////////////////////////
    // //////////////////////// CONSTRUCTORS /////////////////////////////
    // //////////////////////////////////////////////////////////////////////

    public MobileAppEvent(final Object sourceComponent) {
        // Both flags keep their default false here, so isMainShown reports true.
        super(sourceComponent);
    }

    public MobileAppEvent(final Object sourceComponent, final boolean menuShown, final boolean popupShown) {
        super(sourceComponent);
        this.menuShown = menuShown;
        this.popupShown = popupShown;
    }

    //////////////////////////////////////////////////////////////////////
    // ////////////////////////// GETTER & SETTER ////////////////////////
    // ////////////////////////////////////////////////////////////////////

    public boolean isMenuShown() {
        return menuShown;
    }

    /**
     * Returns this so calls chain, as in new
     * MobileAppEvent(src).setMenuShown(true).setPopupShown(false).
     */
    public MobileAppEvent setMenuShown(final boolean menuShown) {
        this.menuShown = menuShown;
        return this;
    }

    public boolean isPopupShown() {
        return popupShown;
    }

    /**
     * Derived rather than stored: true only when both flags are false; for example, menu true and
     * popup false gives false.
     */
    public boolean isMainShown() {
        if (!popupShown && !menuShown) return true;
        return false;
    }

    public MobileAppEvent setPopupShown(final boolean popupShown) {
        this.popupShown = popupShown;
        return this;
    }

    //////////////////////////////////////////////////////////////////////
    // ///////////////////////// OVERRIDDEN METHODS //////////////////////
    // ////////////////////////////////////////////////////////////////////

    @Override
    protected void dispatch(final MobileAppHandler handler) {
        handler.onMobileAppEvent(this);
    }

    /**
     * Returns the single static TYPE, so only handlers registered under MobileAppEvent.TYPE are
     * reached by dispatch.
     */
    @Override
    public Event.Type<MobileAppHandler> getAssociatedType() { return TYPE; }

    @Override
    public String toString() {
        // With both flags false this yields "MobileApp. main(true), menu(false), popup(false)."
        return new StringBuilder("MobileApp. main(").append(isMainShown()).append("), menu(").append(menuShown).append("), popup(").append(popupShown).append(").").toString();
    }

    public interface MobileAppHandler extends EventHandler {
        void onMobileAppEvent(final MobileAppEvent event);
    }
}
