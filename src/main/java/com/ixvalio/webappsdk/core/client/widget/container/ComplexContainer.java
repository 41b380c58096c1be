/*
 * Adapts a multi-child panel to the one-widget Container interface; setWidget appends to the
 * wrapped panel, so repeated calls add children rather than replace them.
 */
package com.ixvalio.webappsdk.core.client.widget.container;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PComplexPanel;
import com.ponysdk.ui.server.basic.PWidget;

public class ComplexContainer<C extends PComplexPanel> implements Container {

    private final C wrapped;

    public ComplexContainer(final C wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void setWidget(final IsPWidget w) {
        this.wrapped.add(w);
    }

    @Override
    public PWidget asWidget() {
        return wrapped;
    }

    /**
     * Returns the same panel as asWidget, but typed as C.
     */
    public C getW() {
        return this.wrapped;
    }

}
