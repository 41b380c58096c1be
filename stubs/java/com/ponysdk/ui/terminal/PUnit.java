// Stand-in for the UI framework's CSS length units.
package com.ponysdk.ui.terminal;

public enum PUnit {

    PX("px"),
    EM("em"),
    PCT("%");

    private final String value;

    PUnit(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
