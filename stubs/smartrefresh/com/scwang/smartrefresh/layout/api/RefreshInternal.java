// Stand-in for SmartRefreshLayout 1.x's RefreshInternal (1.x is not served; the served 2.x is
// built on the old support library): a header or footer view told when its animation starts and
// ends.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    View getView();

    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    int onFinish(RefreshLayout layout, boolean success);
}
