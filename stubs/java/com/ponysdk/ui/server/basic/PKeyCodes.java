// Stand-in for the UI framework's key codes.
package com.ponysdk.ui.server.basic;

public enum PKeyCodes {

    ENTER(13),
    ESCAPE(27);

    private final int code;

    PKeyCodes(final int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
