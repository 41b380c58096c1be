// Stand-in for the UI framework's panel of many children: keeps them in order and sets their parent.
package com.ponysdk.ui.server.basic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Each child goes through adopt before it is listed, and removal clears its parent; clear works on
 * a copy of the list; getChildren and the iterator give read-only views.
 */
public abstract class PComplexPanel extends PWidget implements Iterable<PWidget> {

    private final List<PWidget> children = new ArrayList<>();

    public void add(final PWidget child) {
        insertChild(child, children.size());
    }

    public void add(final IsPWidget child) {
        insertChild(child.asWidget(), children.size());
    }

    public void insert(final PWidget child, final int beforeIndex) {
        insertChild(child, beforeIndex);
    }

    private void insertChild(final PWidget child, final int beforeIndex) {
        adopt(child);
        children.add(beforeIndex, child);
    }

    public boolean remove(final PWidget child) {
        return removeChild(child);
    }

    public boolean remove(final int index) {
        return removeChild(children.get(index));
    }

    @Override
    boolean removeChild(final PWidget child) {
        if (!children.remove(child)) return false;
        child.parent = null;
        return true;
    }

    public void clear() {
        for (final PWidget child : new ArrayList<>(children)) {
            removeChild(child);
        }
    }

    public int getWidgetCount() {
        return children.size();
    }

    public PWidget getWidget(final int index) {
        return children.get(index);
    }

    public int getWidgetIndex(final PWidget child) {
        return children.indexOf(child);
    }

    @Override
    public List<PWidget> getChildren() {
        return Collections.unmodifiableList(children);
    }

    @Override
    public Iterator<PWidget> iterator() {
        return getChildren().iterator();
    }
}
