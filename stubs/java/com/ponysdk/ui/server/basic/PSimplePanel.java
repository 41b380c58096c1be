// Stand-in for the UI framework's panel of one child.
package com.ponysdk.ui.server.basic;

import java.util.Collections;
import java.util.List;

public class PSimplePanel extends PWidget implements PAcceptsOneWidget {

    private PWidget widget;

    public PSimplePanel() {
    }

    @Override
    public void setWidget(final IsPWidget widget) {
        if (this.widget != null) removeChild(this.widget);
        if (widget == null) return;
        final PWidget w = widget.asWidget();
        adopt(w);
        this.widget = w;
    }

    public PWidget getWidget() {
        return widget;
    }

    public boolean remove(final PWidget child) {
        return removeChild(child);
    }

    @Override
    boolean removeChild(final PWidget child) {
        if (child == null || child != widget) return false;
        widget = null;
        child.parent = null;
        return true;
    }

    @Override
    public List<PWidget> getChildren() {
        return widget == null ? Collections.emptyList() : Collections.singletonList(widget);
    }
}
