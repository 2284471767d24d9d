/*
 * Callbacks for a business filter screen: it receives area, business and price lists, an answer
 * and ask tags, plus loading, empty, error and toast states. The list callbacks take the nested
 * bean types rather than the wrapper beans.
 */
package app.home;

import com.brametec.planner.ui.entry.bean.CityBean;
import com.brametec.planner.ui.home.bean.BusinessBean;
import com.brametec.planner.ui.home.bean.PriceBean;
import com.brametec.planner.ui.mine.bean.AnswerBean;
import com.brametec.planner.ui.mine.bean.AskTagBean;

import java.util.List;

import app.planner.core.ui.base.BaseView;

public interface BusinessFilterView extends BaseView {
    void hideLoading();

    void showAnswer(AnswerBean answerBean);

    void showAreas(List<CityBean.AreasBean> list);

    void showAskTags(AskTagBean askTagBean);

    void showBusinessList(List<BusinessBean.BusinessListBean> list);

    void showPriceList(List<PriceBean.TotalPriceListBean> list);

    void showEmpty();

    void showError(String str);

    void showToast(String str);
}
