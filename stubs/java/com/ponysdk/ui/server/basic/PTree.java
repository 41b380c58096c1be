// Stand-in for the UI framework's tree: its root items.
package com.ponysdk.ui.server.basic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PTree extends PWidget {

    private final List<PWidget> items = new ArrayList<>();

    public PTree() {
    }

    public void addItem(final PTreeItem item) {
        adopt(item);
        items.add(item);
    }

    @Override
    boolean removeChild(final PWidget child) {
        if (!items.remove(child)) return false;
        child.parent = null;
        return true;
    }

    @Override
    public List<PWidget> getChildren() {
        return Collections.unmodifiableList(items);
    }
}
