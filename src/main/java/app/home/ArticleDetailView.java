/*
 * Callbacks an article detail screen implements: the loaded article, an advert together with a
 * string, advert closing, and error, error-view and toast states.
 */
package app.home;

import com.brametec.planner.ui.home.bean.AdvertBean;
import com.brametec.planner.ui.home.bean.ArticleDetailBean;

import app.planner.core.ui.base.BaseView;

public interface ArticleDetailView extends BaseView {
    void onAdvertClosed();

    void showError(String str);

    void showArticleDetail(ArticleDetailBean articleDetailBean);

    void showAdvert(AdvertBean advertBean, String str);

    void showErrorView();

    void showToast(String str);
}
