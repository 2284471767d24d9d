/*
 * View contract for recommended houses: a list callback, a result callback, and an optional
 * list-error hook that does nothing by default.
 */
package app.ui.view.home;

import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;

import app.planner.core.ui.base.BaseView;

public interface RecommendView extends BaseView {


    void showRecommend(RecommendHouseListBean header);

    /**
     * 我的房源列表加载失败; only MyHouseResourcePresenter reports it
     */
    default void showListError() {
    }

    void showResult(Boolean res);
}
