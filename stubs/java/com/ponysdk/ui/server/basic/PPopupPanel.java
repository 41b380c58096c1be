// Stand-in for the UI framework's popup: shown, it sits in the UI session's root panel; hidden, it leaves it
// and its close handlers are called.
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.event.HandlerRegistration;
import com.ponysdk.ui.server.basic.event.PCloseEvent;
import com.ponysdk.ui.server.basic.event.PCloseHandler;

public class PPopupPanel extends PSimplePanel {

    private final boolean autoHide;
    private boolean glassEnabled;
    private boolean showing;

    public PPopupPanel() {
        this(false);
    }

    public PPopupPanel(final boolean autoHide) {
        this.autoHide = autoHide;
    }

    public boolean isAutoHide() {
        return autoHide;
    }

    public void setGlassEnabled(final boolean glassEnabled) {
        this.glassEnabled = glassEnabled;
    }

    public boolean isGlassEnabled() {
        return glassEnabled;
    }

    public void show() {
        if (showing) return;
        showing = true;
        PRootPanel.get().add(this);
    }

    /**
     * Only shows the popup; the framework's center also places it in the middle of the window.
     */
    public void center() {
        show();
    }

    public void hide() {
        if (!showing) return;
        showing = false;
        removeFromParent();
        fireEvent(new PCloseEvent(this));
    }

    public boolean isShowing() {
        return showing;
    }

    public HandlerRegistration addCloseHandler(final PCloseHandler handler) {
        return addHandler(PCloseEvent.TYPE, handler);
    }
}
