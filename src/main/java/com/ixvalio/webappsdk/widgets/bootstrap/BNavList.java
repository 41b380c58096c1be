/*
 * Nav styled as a list that adds header items. The overrides only narrow the return type so
 * chained calls keep returning BNavList.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PWidget;

public class BNavList extends BNav {
    
    public BNavList() {
        super();
        BStyle.NAV_LIST.attachStyle(this);
    }
    
    @Override
    public BNavList addItem(final String item, final String id) {
        super.addItem(item, id);
        return this;
    }
    
    @Override
    public BNavList addItem(final PWidget w) {
        super.addItem(w);
        return this;
    }
    
    /**
     * The text serves as both name and target id, so the header li is indexed and its anchor gets
     * data-target "#Settings" for the text "Settings".
     */
    public BNavList addHeaderItem(final String item) {
        super.addItem(item, item, BStyle.NAV_HEADER.getName(), null);
        return this;
    }
    
    public BNavList addHeaderItem(final PWidget w) {
        super.addItem(w, BStyle.NAV_HEADER.getName());
        return this;
    }
}
