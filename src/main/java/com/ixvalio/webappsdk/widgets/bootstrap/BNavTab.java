/*
 * Tab-styled nav. The addItem overrides only narrow the return type so chained calls keep
 * returning BNavTab.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PWidget;

public class BNavTab extends BNav {
    
    public BNavTab() {
        super();
        BStyle.NAV_TAB.attachStyle(this);
    }
    
    @Override
    public BNavTab addItem(final String item, final String id) {
        super.addItem(item, id);
        return this;
    }
    
    @Override
    public BNavTab addItem(final PWidget w) {
        super.addItem(w);
        return this;
    }
}
