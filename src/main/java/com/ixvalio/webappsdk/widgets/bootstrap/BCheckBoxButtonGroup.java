/*
 * Button group whose data-toggle attribute, set at construction, marks its buttons for
 * checkbox-style toggling.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

public class BCheckBoxButtonGroup extends BButtonGroup {
    
    public BCheckBoxButtonGroup() {
        super();
        setAttribute("data-toggle", "buttons-checkbox");
    }
}
