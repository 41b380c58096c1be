/*
 * Adapts a single-child panel to Container. setWidget delegates to the panel's own setWidget.
 * asWidget and getW both return that same wrapped panel, and getW keeps its concrete type C.
 */
package com.ixvalio.webappsdk.core.client.widget.container;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PSimplePanel;
import com.ponysdk.ui.server.basic.PWidget;

public class SimpleContainer<C extends PSimplePanel> implements Container {

    private final C wrapped;

    public SimpleContainer(final C wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void setWidget(final IsPWidget w) {
        this.wrapped.setWidget(w);
    }

    @Override
    public PWidget asWidget() {
        return wrapped;
    }

    public C getW() {
        return this.wrapped;
    }

}
