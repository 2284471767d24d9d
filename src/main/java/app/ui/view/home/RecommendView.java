package app.ui.view.home;

import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;

import app.ui.base.BaseView;

/**
 * Recommend screen callbacks: recommended house list and a boolean result.
 */
public interface RecommendView extends BaseView {


    void showRecommend(RecommendHouseListBean header);

    void showResult(Boolean res);
}
