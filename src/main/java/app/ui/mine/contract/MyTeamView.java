/*
 * Callbacks for the share-management screen: a mini-program code string, advert data, recommended
 * houses or their failure, a refresh flag, and the user's team.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.home.bean.AdvertBean;
import com.brametec.planner.ui.mine.bean.MyTeamBean;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;

import app.planner.core.ui.base.BaseView;

/**
 * 分享管理：小程序码、广告、推荐房源和我的团队
 */
public interface MyTeamView extends BaseView {

    void showAcode(String acode);

    void showAdvert(AdvertBean bean);

    void showRecommendHouses(RecommendHouseListBean bean);

    void showRecommendFailed();

    void setRefreshing(boolean success);

    void showMyTeam(MyTeamBean bean);
}
