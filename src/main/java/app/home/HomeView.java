/*
 * Callbacks for a home screen: slides, lotteries, articles, statistics, a war report, user info
 * and a message count, each delivered as its own bean or list. It also receives a refresh-ending
 * call, a loaded signal and an error string, so an implementing screen can update each section on
 * its own.
 */
package app.home;

import com.brametec.planner.ui.home.bean.ArticleBean;
import com.brametec.planner.ui.home.bean.HdSlideBean;
import com.brametec.planner.ui.home.bean.SlideBean;
import com.brametec.planner.ui.home.bean.StatisticsBean;
import com.brametec.planner.ui.home.bean.WarReport;
import com.brametec.planner.ui.message.bean.MessageNumberBean;
import com.brametec.planner.ui.mine.bean.UserInfoBean;

import java.util.List;

import app.planner.core.ui.base.BaseView;

public interface HomeView extends BaseView {
    void hideRefresh();

    void onHomeLoaded();

    void showArticles(List<ArticleBean> list);

    void showError(String str);

    void showLotteries(List<HdSlideBean.Lottery> list);

    void showMessageNumber(MessageNumberBean messageNumberBean);

    void showSlides(List<SlideBean.SlideListBean> list);

    void showStatistics(StatisticsBean statisticsBean);

    void showUserInfo(UserInfoBean userInfoBean);

    void showWarReport(WarReport warReport);
}
