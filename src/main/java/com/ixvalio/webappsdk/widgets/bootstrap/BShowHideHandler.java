/*
 * Listener told which source became shown or hidden. BDialog calls exactly one of the two methods
 * for each state event it accepts.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

public interface BShowHideHandler {
    
    void onShown(final BHasShowHideHandlers source);
    
    void onHidden(final BHasShowHideHandlers source);
}
