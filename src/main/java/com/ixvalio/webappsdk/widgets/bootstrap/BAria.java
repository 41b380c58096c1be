/*
 * Enumerates ARIA attribute names and sets the chosen one on a widget with a value supplied by the
 * caller; for example, HIDDEN writes aria-hidden.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PWidget;

public enum BAria {

    LABELLEDBY("aria-labelledby"), HIDDEN("aria-hidden");

    private String name;

    BAria(final String name) {
        this.name = name;
    }

    public final void attachAria(final PWidget w, final String value) {
        w.setAttribute(this.name, value);
    }
}
