/*
 * Button group whose data-toggle attribute, set at construction, marks its buttons for radio-style
 * toggling.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

public class BRadioButtonGroup extends BButtonGroup {

    public BRadioButtonGroup() {
        super();
        setAttribute("data-toggle", "buttons-radio");
    }
}
