// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (see layout/api/RefreshInternal): a line of
// text for pull-up, loading and no-more-data.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassicsFooter extends TextView implements RefreshFooter {
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setText("上拉加载更多");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        setText("正在加载...");
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        setText(noMoreData ? "没有更多数据了" : success ? "上拉加载更多" : "加载失败");
        // Returns 0, so the load ends at once; the library's ClassicsFooter waits its finish
        // duration first unless no more data is set.
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return true;
    }
}
