// Stand-in for the UI framework's menu bar: its items and separators, in order.
package com.ponysdk.ui.server.basic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PMenuBar extends PWidget {

    private final List<PWidget> items = new ArrayList<>();
    private final boolean vertical;

    public PMenuBar() {
        this(false);
    }

    public PMenuBar(final boolean vertical) {
        this.vertical = vertical;
    }

    public boolean isVertical() {
        return vertical;
    }

    public PMenuItem addItem(final PMenuItem item) {
        adopt(item);
        items.add(item);
        return item;
    }

    public PMenuItem addItem(final String text, final PMenuBar subMenu) {
        return addItem(new PMenuItem(text, subMenu));
    }

    public PMenuItem addItem(final String text, final PCommand cmd) {
        return addItem(new PMenuItem(text, cmd));
    }

    public PMenuItemSeparator addSeparator() {
        final PMenuItemSeparator separator = new PMenuItemSeparator();
        adopt(separator);
        items.add(separator);
        return separator;
    }

    public void removeItem(final PMenuItem item) {
        removeChild(item);
    }

    public void clearItems() {
        for (final PWidget item : new ArrayList<>(items)) {
            removeChild(item);
        }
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
