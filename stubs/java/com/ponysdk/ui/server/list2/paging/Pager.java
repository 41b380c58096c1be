// Stand-in for the UI framework's pager: the current page (from 0) and the page size; process(fullSize) shows the
// pages; a page picked in the view becomes current and is told to the listeners (setCurrentPage tells nobody).
package com.ponysdk.ui.server.list2.paging;

import com.ponysdk.core.tools.ListenerCollection;
import com.ponysdk.ui.server.basic.PWidget;

public class Pager<D> {

    private final PagerView view;
    private final int pageSize;
    private final ListenerCollection<PagerListener> listeners = new ListenerCollection<>();
    private int currentPage;

    public Pager(final PagerView view, final int pageSize) {
        this.view = view;
        this.pageSize = pageSize;
        view.addListener(new PagerListener() {

            @Override
            public void onPageChange(final int page) {
                currentPage = page;
                for (final PagerListener listener : listeners) {
                    listener.onPageChange(page);
                }
            }
        });
    }

    public void addListener(final PagerListener listener) {
        listeners.register(listener);
    }

    public void process(final int fullSize) {
        final int pageCount = pageSize <= 0 ? 0 : (fullSize + pageSize - 1) / pageSize;
        view.update(currentPage, pageCount);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(final int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public PWidget asWidget() {
        return view.asWidget();
    }
}
