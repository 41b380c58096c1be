/*
 * Pill-styled nav. The addItem overrides only narrow the return type so chained calls keep
 * returning BNavPills.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PWidget;

public class BNavPills extends BNav {
    
    public BNavPills() {
        super();
        BStyle.NAV_PILLS.attachStyle(this);
    }
    
    @Override
    public BNavPills addItem(final String item, final String id) {
        super.addItem(item, id);
        return this;
    }
    
    @Override
    public BNavPills addItem(final PWidget w) {
        super.addItem(w);
        return this;
    }
}
