/*
 * View contract with one callback that receives the loaded recommended house list.
 */
package app.ui.view.home;

import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;

import app.planner.core.ui.base.BaseView;

public interface RecommendListView extends BaseView {


    void showRecommendList(RecommendHouseListBean bean);
}
