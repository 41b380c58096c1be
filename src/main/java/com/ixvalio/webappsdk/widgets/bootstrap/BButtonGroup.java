package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PFlowPanel;

/**
 * Flow panel styled as a Bootstrap button group; toggle behaviour is opt-in.
 */
public class BButtonGroup extends PFlowPanel {

    public BButtonGroup() {
        BStyle.BTN_GROUP.attachStyle(this);
    }

    /**
     * Only one button of the group can be selected at a time
     */
    public BButtonGroup selectRadioBehaviour() {
        BData.TOGGLE_BUTTONS_RADIO.attachData(this);
        return this;
    }

    /**
     * Allows multiple buttons to be selected
     */
    public BButtonGroup selectCheckboxBehaviour() {
        BData.TOGGLE_BUTTONS_CHECKBOX.attachData(this);
        return this;
    }

}
