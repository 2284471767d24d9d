// Stand-in for SmartRefreshLayout 1.x's RefreshFooter (see RefreshInternal): also told whether
// there is more data to load.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    boolean setNoMoreData(boolean noMoreData);
}
