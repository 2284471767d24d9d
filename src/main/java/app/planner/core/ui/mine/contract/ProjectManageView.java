/*
 * Callbacks for the project-management screen: recommended houses or a load failure, error text,
 * and success flags carrying an isSale or isPause string.
 */
package app.planner.core.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;

import app.planner.core.ui.base.BaseView;

/**
 * 项目管理：推荐房源、渠道销售和暂停销售的结果
 */
public interface ProjectManageView extends BaseView {

    void showRecommendHouses(RecommendHouseListBean bean);

    void onLoadFailed();

    void showErrorMsg(String msg);

    void onChannelSalesResult(boolean success, String isSale);

    void onSalesResult(boolean success, String isPause);
}
