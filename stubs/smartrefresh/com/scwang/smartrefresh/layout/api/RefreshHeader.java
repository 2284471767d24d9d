// Stand-in for SmartRefreshLayout 1.x's RefreshHeader (see RefreshInternal).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
