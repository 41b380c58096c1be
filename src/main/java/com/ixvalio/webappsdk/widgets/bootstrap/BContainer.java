/*
 * Flow panel that gets the BStyle container class on construction.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PFlowPanel;

public class BContainer extends PFlowPanel {
    public BContainer() {
        BStyle.CONTAINER.attachStyle(this);
    }	
}
