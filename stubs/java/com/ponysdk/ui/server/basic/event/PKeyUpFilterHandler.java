// Stand-in for the UI framework's key-up handler that is called only for the key codes it lists.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.ui.server.basic.PKeyCodes;

public abstract class PKeyUpFilterHandler implements PKeyUpHandler {

    private final PKeyCodes[] keyCodes;

    public PKeyUpFilterHandler(final PKeyCodes... keyCodes) {
        this.keyCodes = keyCodes;
    }

    boolean accepts(final int keyCode) {
        for (final PKeyCodes key : keyCodes) {
            if (key.getCode() == keyCode) return true;
        }
        return false;
    }
}
