// Stand-in for the UI framework's listener of the page picked in a pager.
package com.ponysdk.ui.server.list2.paging;

public interface PagerListener {

    void onPageChange(int page);
}
