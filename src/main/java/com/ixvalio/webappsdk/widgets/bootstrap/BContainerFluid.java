/*
 * Flow panel that gets the BStyle fluid container class on construction.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PFlowPanel;

public class BContainerFluid extends PFlowPanel {
    public BContainerFluid() {
        BStyle.CONTAINER_FLUID.attachStyle(this);
    }
}
