// Stand-in for the UI framework's default pager view: one anchor per page (its number, from 1), the current one
// styled "current"; a click on an anchor tells the listeners that page (from 0).
package com.ponysdk.ui.server.list2.paging;

import com.ponysdk.core.tools.ListenerCollection;
import com.ponysdk.ui.server.basic.PAnchor;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;

public class DefaultPagerView extends PFlowPanel implements PagerView {

    private final ListenerCollection<PagerListener> listeners = new ListenerCollection<>();

    public DefaultPagerView() {
    }

    @Override
    public void addListener(final PagerListener listener) {
        listeners.register(listener);
    }

    @Override
    public void update(final int currentPage, final int pageCount) {
        clear();
        for (int page = 0; page < pageCount; page++) {
            final int p = page;
            final PAnchor anchor = new PAnchor(String.valueOf(page + 1));
            if (page == currentPage) anchor.addStyleName("current");
            anchor.addClickHandler(new PClickHandler() {

                @Override
                public void onClick(final PClickEvent event) {
                    for (final PagerListener listener : listeners) {
                        listener.onPageChange(p);
                    }
                }
            });
            add(anchor);
        }
    }
}
