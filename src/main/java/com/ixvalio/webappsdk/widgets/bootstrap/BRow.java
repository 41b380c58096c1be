/*
 * Row built on BAbstractRow that gets the BStyle row class on construction.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

public class BRow extends BAbstractRow {
    public BRow() {
        BStyle.ROW.attachStyle(this);
    }
}
