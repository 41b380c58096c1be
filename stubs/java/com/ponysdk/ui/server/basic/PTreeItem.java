// Stand-in for the UI framework's tree item: an HTML text or a widget, and its sub-items.
package com.ponysdk.ui.server.basic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PTreeItem extends PWidget {

    private final List<PWidget> children = new ArrayList<>();
    private String html = "";

    public PTreeItem() {
    }

    public PTreeItem(final String html) {
        this.html = html == null ? "" : html;
    }

    public PTreeItem(final PWidget child) {
        adopt(child);
        children.add(child);
    }

    public void addItem(final PTreeItem item) {
        adopt(item);
        children.add(item);
    }

    @Override
    boolean removeChild(final PWidget child) {
        if (!children.remove(child)) return false;
        child.parent = null;
        return true;
    }

    @Override
    public List<PWidget> getChildren() {
        return Collections.unmodifiableList(children);
    }

    @Override
    public String getTerminalText() {
        return html;
    }
}
