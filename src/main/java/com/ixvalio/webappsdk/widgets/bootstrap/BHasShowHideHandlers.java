/*
 * Contract for widgets that report being shown or hidden to registered BShowHideHandler listeners.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

public interface BHasShowHideHandlers {
    
    void addShowHideHandler(final BShowHideHandler handler);
}
