// Stand-in for the UI framework's view of a pager: shows the pages and tells its listeners the page picked.
package com.ponysdk.ui.server.list2.paging;

import com.ponysdk.ui.server.basic.IsPWidget;

public interface PagerView extends IsPWidget {

    void addListener(PagerListener listener);

    void update(int currentPage, int pageCount);
}
