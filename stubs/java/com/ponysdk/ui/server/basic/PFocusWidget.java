// Stand-in for the UI framework's base of widgets that take focus: enabled state, focus, click, focus, blur and key-up handlers.
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.event.HandlerRegistration;
import com.ponysdk.ui.server.basic.event.PBlurEvent;
import com.ponysdk.ui.server.basic.event.PBlurHandler;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ponysdk.ui.server.basic.event.PFocusEvent;
import com.ponysdk.ui.server.basic.event.PFocusHandler;
import com.ponysdk.ui.server.basic.event.PKeyUpEvent;
import com.ponysdk.ui.server.basic.event.PKeyUpHandler;

public abstract class PFocusWidget extends PWidget {

    private boolean enabled = true;
    private boolean focused;

    /**
     * In this stub, setEnabled only stores the flag, while the framework's widget also sends the
     * change to the browser.
     */
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * In this stub, setFocus only records the flag, while the framework's widget also sends the
     * focus change to the browser.
     */
    public void setFocus(final boolean focused) {
        this.focused = focused;
    }

    public boolean isFocused() {
        return focused;
    }

    public HandlerRegistration addClickHandler(final PClickHandler handler) {
        return addDomHandler(handler, PClickEvent.TYPE);
    }

    public HandlerRegistration addFocusHandler(final PFocusHandler handler) {
        return addDomHandler(handler, PFocusEvent.TYPE);
    }

    public HandlerRegistration addBlurHandler(final PBlurHandler handler) {
        return addDomHandler(handler, PBlurEvent.TYPE);
    }

    public HandlerRegistration addKeyUpHandler(final PKeyUpHandler handler) {
        return addDomHandler(handler, PKeyUpEvent.TYPE);
    }
}
