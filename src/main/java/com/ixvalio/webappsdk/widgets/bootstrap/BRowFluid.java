/*
 * Row built on BAbstractRow that gets the BStyle fluid row class on construction.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

public class BRowFluid extends BAbstractRow {

    public BRowFluid() {
        BStyle.ROW_FLUID.attachStyle(this);
    }
}
