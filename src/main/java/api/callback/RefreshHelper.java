/*
 * Finishes a SmartRefresh pull-to-refresh or load-more after a page of list data arrives. It
 * chooses between finishing normally and marking that there is no more data, and on page 1 it
 * switches the given screen between its content and empty states. Each public method only picks
 * which of an activity, a fragment or a lazy fragment gets the state change.
 */
package api.callback;

import com.brametec.planner.R;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.base.BaseLazyFragment;

import app.util.ResUtils;
import app.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 刷新列表数据解析
 */
public class RefreshHelper {

    public static RefreshHelper instance;

    /**
     * Lazily creates one shared instance. The helper keeps no state between calls.
     */
    public static RefreshHelper getInstance() {
        if (null == instance) {
            synchronized (RefreshHelper.class) {
                if (null == instance) {
                    instance = new RefreshHelper();
                }
            }
        }
        return instance;
    }

    public void handleResult(List<?> all, int page, RefreshLayout refreshLayout, BaseActivity activity) {
        handleResultInternal(all, page, refreshLayout, activity, null, null, true);
    }

    /**
     * reset matters only for an empty first page: false keeps the current view instead of showing
     * the empty state.
     */
    public void handleResultNoReset(List<?> all, int page, RefreshLayout refreshLayout, BaseActivity activity, boolean reset) {
        handleResultInternal(all, page, refreshLayout, activity, null, null, reset);
    }

    public void handleResultFragment(List<?> all, int page, RefreshLayout refreshLayout, BaseFragment fragment) {
        handleResultInternal(all, page, refreshLayout, null, fragment, null, true);
    }

    public void handleResultFragmentNoReset(List<?> all, int page, RefreshLayout refreshLayout, BaseFragment fragment, boolean reset) {
        handleResultInternal(all, page, refreshLayout, null, fragment, null, reset);
    }

    public void handleResultLazyFragment(List<?> all, int page, RefreshLayout refreshLayout, BaseLazyFragment fragment) {
        handleResultInternal(all, page, refreshLayout, null, null, fragment, true);
    }

    /**
     * A page with fewer than 10 items counts as the last one. Page 1 with 7 items finishes the
     * refresh with no more data, while 10 items finish it and reset the no-more-data state. Page 3
     * with 4 items finishes loading with no more data and shows the no-more-data toast.
     */
    public final void handleResultInternal(List<?> all, int page, RefreshLayout refreshLayout, BaseActivity activity, BaseFragment fragment, BaseLazyFragment lazyFragment, boolean reset) {
        // Without a refresh layout nothing is finished or switched.
        if (null == refreshLayout)
            return;
        // A null list and an empty list are handled the same way.
        if (null != all && !all.isEmpty()) {//请求有数据
            if (1 == page) {//刷新
                if (all.size() < 10) {//返回条数小于默认请求条数
                    refreshLayout.finishRefreshWithNoMoreData();//完成刷新
                } else {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.resetNoMoreData();
                }
                // Only the first non-null target is updated, in the order activity, fragment, lazy
                // fragment.
                if (null != activity) {
                    activity.showSuccessView();
                } else if (null != fragment) {
                    fragment.showContent();
                } else if (null != lazyFragment) {
                    lazyFragment.showContent();
                }
            } else {
                if (all.size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    ToastUtils.showShortToast(ResUtils.getString(R.string.no_more_data));
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        } else {
            // An empty first page ends the refresh with no more data, whatever the value of reset.
            if (1 == page) {
                refreshLayout.finishRefreshWithNoMoreData();//完成刷新
                if (reset) {
                    if (null != activity) {
                        activity.showEmptyView();
                    } else if (null != fragment) {
                        fragment.showEmpty();
                    } else if (null != lazyFragment) {
                        lazyFragment.showEmpty();
                    }
                }
            } else {
                // An empty later page ends load-more and shows the same no-more-data toast as a
                // short page.
                refreshLayout.finishLoadMoreWithNoMoreData();
                ToastUtils.showShortToast(ResUtils.getString(R.string.no_more_data));
            }
        }
    }

}
