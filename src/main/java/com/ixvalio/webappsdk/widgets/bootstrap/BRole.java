package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PWidget;

/**
 * Holds ARIA role values. attachRole writes the stored value into a widget's role attribute.
 */
public enum BRole {
    MENU("menu"),
    DIALOG("dialog");
    
    private String role;
    
    private BRole(final String role) {
        this.role = role;
    }
    
    public String getRole() {
        return role;
    }
    
    public final void attachRole(final PWidget w) {
        w.setAttribute("role", role);
    }
}
