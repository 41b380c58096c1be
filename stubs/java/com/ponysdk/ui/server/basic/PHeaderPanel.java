// Stand-in for the UI framework's header panel: a header, a content and a footer widget.
package com.ponysdk.ui.server.basic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PHeaderPanel extends PWidget {

    private PWidget header;
    private PWidget content;
    private PWidget footer;

    public PHeaderPanel() {
    }

    private PWidget replace(final PWidget old, final IsPWidget widget) {
        if (old != null) removeChild(old);
        if (widget == null) return null;
        final PWidget w = widget.asWidget();
        adopt(w);
        return w;
    }

    public void setHeaderWidget(final IsPWidget widget) {
        header = replace(header, widget);
    }

    public void setContentWidget(final IsPWidget widget) {
        content = replace(content, widget);
    }

    public void setFooterWidget(final IsPWidget widget) {
        footer = replace(footer, widget);
    }

    public PWidget getHeaderWidget() {
        return header;
    }

    public PWidget getContentWidget() {
        return content;
    }

    public PWidget getFooterWidget() {
        return footer;
    }

    /**
     * Lays the content out again after a change of size; nothing to do in memory.
     */
    public void resize() {
    }

    @Override
    boolean removeChild(final PWidget child) {
        if (child == null) return false;
        if (child == header) header = null;
        else if (child == content) content = null;
        else if (child == footer) footer = null;
        else return false;
        child.parent = null;
        return true;
    }

    @Override
    public List<PWidget> getChildren() {
        final List<PWidget> children = new ArrayList<>();
        if (header != null) children.add(header);
        if (content != null) children.add(content);
        if (footer != null) children.add(footer);
        return Collections.unmodifiableList(children);
    }
}
