// Stand-in for the UI framework's tab panel: contents with their tab widgets; a click on a tab widget selects
// it, and selecting another tab calls the selection handlers with its index.
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.event.HandlerRegistration;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ponysdk.ui.server.basic.event.PSelectionEvent;
import com.ponysdk.ui.server.basic.event.PSelectionHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PTabLayoutPanel extends PWidget {

    private final List<PWidget> contents = new ArrayList<>();
    private final List<PWidget> tabs = new ArrayList<>();
    private int selectedIndex = -1;

    public PTabLayoutPanel() {
    }

    public void add(final IsPWidget child, final String tabText) {
        insert(child, new PLabel(tabText), contents.size());
    }

    public void add(final IsPWidget child, final IsPWidget tabWidget) {
        insert(child, tabWidget, contents.size());
    }

    public void insert(final IsPWidget child, final IsPWidget tabWidget, final int beforeIndex) {
        final PWidget content = child.asWidget();
        final PWidget tab = tabWidget.asWidget();
        adopt(content);
        adopt(tab);
        contents.add(beforeIndex, content);
        tabs.add(beforeIndex, tab);
        if (selectedIndex >= beforeIndex) selectedIndex++;
        tab.addDomHandler(new PClickHandler() {

            @Override
            public void onClick(final PClickEvent event) {
                final int index = tabs.indexOf(tab);
                if (index >= 0) selectTab(index);
            }
        }, PClickEvent.TYPE);
    }

    public int getWidgetCount() {
        return contents.size();
    }

    public PWidget getWidget(final int index) {
        return contents.get(index);
    }

    public PWidget getTabWidget(final int index) {
        return tabs.get(index);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void selectTab(final int index) {
        if (index == selectedIndex) return;
        selectedIndex = index;
        fireEvent(new PSelectionEvent<>(this, index));
    }

    public boolean remove(final int index) {
        final PWidget content = contents.remove(index);
        final PWidget tab = tabs.remove(index);
        content.parent = null;
        tab.parent = null;
        if (index < selectedIndex) {
            selectedIndex--;
        } else if (index == selectedIndex) {
            selectedIndex = -1;
            if (!contents.isEmpty()) selectTab(Math.min(index, contents.size() - 1));
        }
        return true;
    }

    @Override
    boolean removeChild(final PWidget child) {
        int index = contents.indexOf(child);
        if (index < 0) index = tabs.indexOf(child);
        return index >= 0 && remove(index);
    }

    public HandlerRegistration addSelectionHandler(final PSelectionHandler<Integer> handler) {
        return addHandler(PSelectionEvent.TYPE, handler);
    }

    /**
     * Each tab widget followed by its content, tab by tab.
     */
    @Override
    public List<PWidget> getChildren() {
        final List<PWidget> children = new ArrayList<>();
        for (int i = 0; i < contents.size(); i++) {
            children.add(tabs.get(i));
            children.add(contents.get(i));
        }
        return Collections.unmodifiableList(children);
    }
}
