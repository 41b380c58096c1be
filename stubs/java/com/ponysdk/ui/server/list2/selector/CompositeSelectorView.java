// Stand-in for the UI framework's selector view made of several: listeners and updates go to each one.
package com.ponysdk.ui.server.list2.selector;

import com.ponysdk.ui.server.basic.PWidget;

public class CompositeSelectorView implements SelectorView {

    private final SelectorView[] views;

    public CompositeSelectorView(final SelectorView... views) {
        this.views = views;
    }

    @Override
    public void addSelectorViewListener(final SelectorViewListener selectorViewListener) {
        for (final SelectorView view : views) {
            view.addSelectorViewListener(selectorViewListener);
        }
    }

    @Override
    public void update(final SelectionMode selectionMode, final int numberOfSelectedItems, final int fullSize, final int pageSize) {
        for (final SelectorView view : views) {
            view.update(selectionMode, numberOfSelectedItems, fullSize, pageSize);
        }
    }

    /**
     * The first view's widget: each view stays where its owner put it.
     */
    @Override
    public PWidget asWidget() {
        return views[0].asWidget();
    }
}
