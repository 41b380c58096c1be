/*
 * Lists the data-* attribute name and value pairs that hook Bootstrap's JavaScript behaviour onto
 * widgets. attachData writes the pair onto a given widget.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PWidget;

public enum BData {
    
    TOGGLE_DROPDOWN("data-toggle", "dropdown"),
    TOGGLE_MODAL("data-toggle", "modal"),
    TOGGLE_COLLAPSE("data-toggle", "collapse"),
    TOGGLE_BUTTONS_RADIO("data-toggle", "buttons-radio"),
    TOGGLE_BUTTONS_CHECKBOX("data-toggle", "buttons-checkbox"),
    DISMISS_ALERT("data-dismiss", "alert"),
    DISMISS_MODAL("data-dismiss", "modal");
    
    private final String name;
    private final String value;
    
    private BData(final String name, final String value) {
        this.name = name;
        this.value = value;
    }
    
    /**
     * The five toggle constants share the attribute name data-toggle, so attaching a second one to
     * the same widget sets that same attribute again.
     */
    public void attachData(PWidget w) {
        w.setAttribute(name, value);
    }
    
}
