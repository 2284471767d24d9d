/*
 * Callbacks for a detail screen that shows either a buy-story or a parse detail, tracks a
 * collected flag, and signals load completion, loading end or an empty state.
 */
package app.home;

import com.brametec.planner.ui.home.bean.BuyStoryDetailBean;
import com.brametec.planner.ui.home.bean.ParseDetailBean;

import app.planner.core.ui.base.BaseView;

public interface DetailView extends BaseView {
    void hideLoading();

    void onDetailLoaded();

    void setCollected(boolean collected);

    void showBuyStoryDetail(BuyStoryDetailBean buyStoryDetailBean);

    void showParseDetail(ParseDetailBean parseDetailBean);

    void showEmptyView();
}
